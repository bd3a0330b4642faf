/*
 * Client-side proxy: it reports a client run and, after the shared post-init work, binds special
 * renderers for two tile entity types.
 */
package net.renmevik.recookiecaves.proxy

import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent
import net.renmevik.recookiecaves.CommonProxy
import net.renmevik.recookiecaves.GenericPlushieSpecialRenderer
import net.renmevik.recookiecaves.tileentity.PlushieTE
import net.renmevik.recookiecaves.tileentity.TradeOMatTE
import net.renmevik.recookiecaves.tileentity.TradeOMatTESR

class ClientProxy : CommonProxy() {
    override val isClientRun: Boolean get() = true

    override fun postInit(event: FMLPostInitializationEvent) {
        // The shared post-init step runs first, before the renderers are bound.
        super.postInit(event)

        ClientRegistry.bindTileEntitySpecialRenderer(TradeOMatTE::class.java, TradeOMatTESR())
        ClientRegistry.bindTileEntitySpecialRenderer(PlushieTE::class.java, GenericPlushieSpecialRenderer())
    }
}
