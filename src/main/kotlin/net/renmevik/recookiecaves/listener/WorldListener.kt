/*
 * Sends tile entity field updates to watching players after each world tick, through
 * NetworkHandler.
 */
package net.renmevik.recookiecaves.listener

import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.renmevik.recookiecaves.network.NetworkHandler

@Mod.EventBusSubscriber
object WorldListener {
    @SubscribeEvent
    @JvmStatic
    fun onWorldTick(e: TickEvent.WorldTickEvent) {
        // World tick events fire in both phases, so checking for END sends only once per tick.
        if(e.phase == TickEvent.Phase.END)
            NetworkHandler.sendTileUpdateData(e.world)
    }

}
