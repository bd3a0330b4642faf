package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.network.NetworkManager
import net.minecraft.network.play.server.SPacketUpdateTileEntity

/**
 * Tile entity whose whole NBT reaches the clients, through the update tag when it appears and the
 * update packet afterwards.
 */
abstract class SyncTE : BaseTE() {
    /**
     * Saves the data and has the block updated, which sends the update packet to the clients.
     */
    fun sync() {
        func_70296_d()
        // Without a world yet, the data is only marked dirty and nothing is sent.
        val world = field_145850_b ?: return
        val state = world.func_180495_p(field_174879_c)
        // Old and new state are the same; flag 3 notifies neighbours and sends the change to
        // clients.
        world.func_184138_a(field_174879_c, state, state, 3)
    }

    override fun getUpdateTag(): NBTTagCompound = func_189515_b(NBTTagCompound())

    override fun getUpdatePacket(): SPacketUpdateTileEntity = SPacketUpdateTileEntity(field_174879_c, 0, getUpdateTag())

    override fun onDataPacket(net: NetworkManager, pkt: SPacketUpdateTileEntity) {
        func_145839_a(pkt.nbtCompound)
    }
}
