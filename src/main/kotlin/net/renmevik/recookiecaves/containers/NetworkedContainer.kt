/*
 * After the usual func_75142_b work, records each field name from getNetworkedFields in
 * NetworkHandler's update data for the held tile entity, once for every EntityPlayerMP listener.
 */
package net.renmevik.recookiecaves.containers

import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.inventory.Container
import net.minecraft.tileentity.TileEntity
import net.renmevik.recookiecaves.network.NetworkHandler

abstract class NetworkedContainer(var tileEntity: TileEntity) : Container() {
    /**
     * Empty by default, so the loop adds no player fields unless a subclass overrides this.
     */
    open fun getNetworkedFields(): List<String> = ArrayList()

    override fun func_75142_b() {
        super.func_75142_b()
        for (field in getNetworkedFields()) {
            for (listener in field_75149_d) {
                if(listener is EntityPlayerMP) {
                    NetworkHandler.getTileUpdateData(tileEntity).addPlayerField(field, listener)
                }
            }
        }
    }
}
