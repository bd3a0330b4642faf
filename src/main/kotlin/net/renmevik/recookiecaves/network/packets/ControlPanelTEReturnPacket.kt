/*
 * Carries a control panel button press from a client to the server and replays it there on the
 * panel's tile entity. The sender builds it from a panel, a button index and a player ID; Forge
 * serialises it with toBytes and rebuilds it with fromBytes in the same field order. The Handler
 * then moves the work onto the server thread and calls the panel's guiButtonClick.
 */
package net.renmevik.recookiecaves.network.packets

import io.netty.buffer.ByteBuf

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer

import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext
import net.renmevik.recookiecaves.network.packets.abstract_.Packet
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

class ControlPanelTEReturnPacket(pos: BlockPos, dim: Int, btn: Int, playerID: Int) : Packet() {
    var pos: BlockPos = pos
    var dim: Int = dim
    var btn: Int = btn
    var playerID: Int = playerID

    /**
     * Takes position and dimension from the tile entity, so the entity's world must already be set
     * when this is called.
     */
    constructor(te: ControlPanelTE, btn: Int, playerID: Int) : this(te.pos, te.world.provider.dimension, btn, playerID)

    /**
     * Forge creates an empty instance through this constructor and fills it by calling fromBytes.
     */
    constructor() : this(BlockPos(0, 0, 0), 0, 0, 0)

    /**
     * Must read in the same order toBytes writes: an 8-byte packed position and then three 4-byte
     * ints, 20 bytes in all.
     */
    override fun fromBytes(buf: ByteBuf) {
        try {
            pos = BlockPos.fromLong(buf.readLong())
            dim = buf.readInt()
            btn = buf.readInt()
            playerID = buf.readInt()
        } catch (ex: IndexOutOfBoundsException) {
            println(ex)
        }
    }

    override fun toBytes(buf: ByteBuf) {
        buf.writeLong(pos.toLong())
        buf.writeInt(dim)
        buf.writeInt(btn)
        buf.writeInt(playerID)
    }

    object Handler : IMessageHandler<ControlPanelTEReturnPacket, IMessage> {
        override fun onMessage(message: ControlPanelTEReturnPacket, ctx: MessageContext): IMessage? {
            // The acting player is the one whose connection sent the packet, not one looked up by
            // playerID.
            val player: EntityPlayer = ctx.serverHandler.player
            val world = player.world

            // Handlers run on the network thread, so the world is changed on the server's own.
            (world as WorldServer).addScheduledTask {
                // A position in an unloaded chunk is dropped rather than looked up.
                if (!world.isBlockLoaded(message.pos)) {
                    return@addScheduledTask
                }

                val te = world.getTileEntity(message.pos)

                // A missing tile entity, or one of another type, is ignored.
                if (te is ControlPanelTE) {
                    te.guiButtonClick(message.btn, player)
                }
            }

            // Returning null sends no reply.
            return null
        }
    }
}
