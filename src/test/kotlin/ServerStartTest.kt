/*
 * Starts a dedicated server rather than a client and checks that the mod loads without its client
 * side. Core.proxy is a ServerProxy, 74 blocks sit in the recookiecaves namespace, and no item
 * models, mesh definitions or GenericPlushie item renderer are set up.
 */
import host.Host
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraftforge.client.model.ModelLoader
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.block.plushie.GenericPlushie
import net.renmevik.recookiecaves.proxy.ServerProxy
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ServerStartTest {
    @Test
    fun `a dedicated server loads the mod without its client parts`() {
        Host.startServer("net.renmevik.recookiecaves.Core")
        assertTrue(Core.proxy is ServerProxy)
        assertEquals(74, Block.field_149771_c.count { it.registryName!!.namespace == "recookiecaves" })
        assertTrue(ModelLoader.itemModels().isEmpty())
        assertTrue(ModelLoader.meshDefinitions().isEmpty())
        assertNull(Item.func_150898_a(GenericPlushie).tileEntityItemStackRenderer)
    }
}
