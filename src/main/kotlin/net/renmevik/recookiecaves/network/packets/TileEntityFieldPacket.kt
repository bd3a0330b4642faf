/*
 * Pushes tile entity field values from the server to a client as an NBT compound. On the wire it
 * is the packed position, the dimension, a byte length, and the compound's text form in UTF-8. On
 * arrival the Handler parses that text back into NBT. Then, on the client thread, it writes each
 * tag by reflection into the same-named field of the tile entity at that position.
 */
package net.renmevik.recookiecaves.network.packets

import io.netty.buffer.ByteBuf

import net.minecraft.client.Minecraft
import net.minecraft.nbt.JsonToNBT
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.math.BlockPos
import net.minecraftforge.common.util.Constants
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext

class TileEntityFieldPacket(var pos: BlockPos, var dim: Int, var data: NBTTagCompound) : IMessage {
    // 1 - Boolean, 3 - Integer, 4 - Long, 5 - Float, 6 - Double, 8 - String
    constructor() : this(BlockPos(0, 0, 0), 0, NBTTagCompound())

    override fun fromBytes(buf: ByteBuf) {
        pos = BlockPos.fromLong(buf.readLong())
        dim = buf.readInt()

        // The prefix is a byte count, not a character count, so it matches the length toBytes
        // wrote.
        val bufSize = buf.readInt()

        data = JsonToNBT.getTagFromJson(buf.readCharSequence(bufSize, Charsets.UTF_8).toString())
    }

    override fun toBytes(buf: ByteBuf) {
        buf.writeLong(pos.toLong())
        buf.writeInt(dim)

        // The compound's text form is the syntax JsonToNBT parses, so the round trip restores the
        // same tags.
        val bytes = data.toString().toByteArray(Charsets.UTF_8)

        // The length is counted in encoded bytes, because UTF-8 characters vary in size: a value
        // holding "é" adds 2 bytes, not 1.
        buf.writeInt(bytes.size)
        buf.writeBytes(bytes)
    }

    object Handler : IMessageHandler<TileEntityFieldPacket, IMessage> {
        override fun onMessage(message: TileEntityFieldPacket, ctx: MessageContext): IMessage? {
            // Handlers run on the network thread, so the fields are written on the client's own.
            Minecraft.getMinecraft().addScheduledTask {
                val world = Minecraft.getMinecraft().world

                // The world is null while the client is not in a game, so the update is dropped.
                if (world != null) {
                    // The lookup uses whatever world the client currently has loaded.
                    val te = world.getTileEntity(message.pos)

                    if (te != null) {
                        // Each tag is written into the tile entity field of the same name
                        for (field in message.data.keySet) {
                            // getDeclaredField only finds fields declared on the runtime class
                            // itself, not ones inherited from a superclass.
                            val fieldInstance = te.javaClass.getDeclaredField(field)

                            // Kotlin property backing fields are private on the JVM, so access
                            // must be opened before set.
                            fieldInstance.isAccessible = true

                            // Tags of any type not listed here, such as lists or compounds, are
                            // skipped. The field's type must accept the boxed value passed to set.
                            when (message.data.getTag(field).id) {
                                // NBT has no boolean tag, so byte tags are read as Boolean
                                // (non-zero is true).
                                Constants.NBT.TAG_BYTE.toByte() -> fieldInstance.set(te, message.data.getBoolean(field))
                                Constants.NBT.TAG_INT.toByte() -> fieldInstance.set(te, message.data.getInteger(field))
                                Constants.NBT.TAG_LONG.toByte() -> fieldInstance.set(te, message.data.getLong(field))
                                Constants.NBT.TAG_FLOAT.toByte() -> fieldInstance.set(te, message.data.getFloat(field))
                                Constants.NBT.TAG_DOUBLE.toByte() -> fieldInstance.set(te, message.data.getDouble(field))
                                Constants.NBT.TAG_STRING.toByte() -> fieldInstance.set(te, message.data.getString(field))
                            }
                        }
                    }
                }
            }

            return null
        }
    }
}
