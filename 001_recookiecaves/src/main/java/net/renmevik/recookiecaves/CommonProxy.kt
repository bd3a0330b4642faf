/*
 * Base proxy type for Core.proxy, whose isClientRun answers false; both the class and the method
 * are open so subclasses can override them.
 */
package net.renmevik.recookiecaves

open class CommonProxy {

	open fun isClientRun() = false
}
