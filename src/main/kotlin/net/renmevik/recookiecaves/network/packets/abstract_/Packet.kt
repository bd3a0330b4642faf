/*
 * Common base type that packet classes extend as Forge messages.
 */
package net.renmevik.recookiecaves.network.packets.abstract_

import net.minecraftforge.fml.common.network.simpleimpl.IMessage

abstract class Packet : IMessage
