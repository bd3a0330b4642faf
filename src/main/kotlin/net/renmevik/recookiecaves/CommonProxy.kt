/*
 * Default proxy whose lifecycle hooks do nothing and which reports a non-client run; Core stores
 * the side-chosen proxy as this type and forwards each phase to it.
 */
package net.renmevik.recookiecaves

import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent

open class CommonProxy
{
    open val isClientRun: Boolean get() = false

    open fun preInit(event: FMLPreInitializationEvent) {}
    open fun init(event: FMLInitializationEvent) {}
    open fun postInit(event: FMLPostInitializationEvent) {}
}
