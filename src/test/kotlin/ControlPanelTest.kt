/*
 * Drives the control panel end to end on a started client: places a panel, opens its screen by
 * right-click, reads the drawn text and clicks buttons by label, then checks the server and client
 * tile entities. The first test follows a Repair choice through a full delivery and checks that
 * harvesting leaves the panel standing; the second shows that delivery before a choice is ignored,
 * that the first choice stays, and that partial progress survives the sync and a save and reload.
 */
import host.Host
import net.minecraft.client.Minecraft
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.client.gui.ControlPanelGUI
import net.renmevik.recookiecaves.containers.ControlPanelContainer
import net.renmevik.recookiecaves.network.NetworkHandler
import net.renmevik.recookiecaves.network.packets.ControlPanelTEReturnPacket
import net.renmevik.recookiecaves.tileentity.ControlPanelTE
import net.renmevik.recookiecaves.tileentity.ControlPanelTE.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ControlPanelTest {
    companion object {
        /**
         * Started on first use and shared by both tests, which place their panels at different x
         * so they never meet.
         */
        val host: Host by lazy { Host.startClient("net.renmevik.recookiecaves.Core") }
        /**
         * Read through the current player each time it is used.
         */
        val inv get() = host.player.field_71071_by

        /** Places a panel with its item on stone at ground and returns the panel's position. */
        fun place(ground: BlockPos): BlockPos {
            // place() puts the panel's item in slot 0; give() fills from slot 1 onward.
            host.world.setBlockState(ground, Blocks.field_150348_b.func_176223_P())
            inv.func_70299_a(0, ItemStack(BlockRegistry.CONTROL_PANEL))
            assertTrue(host.rightClick(host.player, ground, EnumFacing.UP))
            return ground.func_177984_a()
        }

        fun open(pos: BlockPos) {
            // Closing first makes the right-click open a new screen that shows the panel's current
            // state.
            host.closeContainer(host.player)
            assertTrue(host.rightClick(host.player, pos, EnumFacing.NORTH))
        }

        fun texts(): List<String> {
            val font = Minecraft.getMinecraft().getFontRenderer()
            // Clearing the record leaves only the strings from this single draw of the screen.
            font.drawn.clear()
            host.drawScreen(0, 0)
            return font.drawn.map { it.text }
        }

        fun click(label: String) {
            // Clicks the centre of the first button with that label; first throws when no button
            // shows it.
            val b = host.screen().buttonList.first { it.displayString == label }
            host.clickScreen(b.x + b.width / 2, b.y + b.height / 2)
        }

        fun give(vararg stacks: ItemStack) {
            // Empties the inventory, so the first given stack lands in slot 1 and the rest follow
            // in order.
            inv.clear()
            stacks.forEachIndexed { i, s -> inv.func_70299_a(i + 1, s) }
        }

        fun server(pos: BlockPos) = host.world.func_175625_s(pos) as ControlPanelTE
        fun client(pos: BlockPos) = host.clientWorld.func_175625_s(pos) as ControlPanelTE
        /**
         * One number per required stack; empty while no path is chosen.
         */
        fun progress(te: ControlPanelTE) = te.requiredItems.indices.map { te.getProgress(it) }
    }

    @Test
    fun `a player chooses Repair on the panel's screen, delivers the items and cannot break it`() {
        val pos = place(BlockPos(10, 63, 0))
        open(pos)
        assertEquals(36, (host.player.openContainer as ControlPanelContainer).field_75151_b.size)
        assertTrue(host.screen() is ControlPanelGUI)
        assertTrue(texts().containsAll(listOf("Control Panel", "Choose wisely your path.", "Repair", "Destroy",
                "Your future depends on this choice", "(You can't change it later)")))

        click("Repair")
        assertEquals(Path.Repair, server(pos).selectedPath)
        open(pos)
        assertTrue(texts().containsAll(listOf("To repair rocket you need...", "0/32", "0/4", "0/16", "0/8", "Deliver Items")))

        // Cocoa beans are dye of another metadata than the lapis asked for: they stay.
        give(ItemStack(Items.field_151044_h, 40), ItemStack(Items.field_151133_ar, 4), ItemStack(Items.field_151100_aR, 16, 3),
                ItemStack(Items.field_151100_aR, 16, 4), ItemStack(Items.field_151069_bo, 8))
        click("Deliver Items")
        assertTrue(server(pos).isComplete)
        assertEquals(listOf(32, 4, 16, 8), progress(server(pos)))
        // Slot 1 held 40 coal and 32 were needed, so 8 are left.
        assertEquals(8, inv.getStackInSlot(1).func_190916_E())
        assertEquals(16, inv.getStackInSlot(3).func_190916_E())
        assertTrue((4..5).all { inv.getStackInSlot(it).func_190926_b() })
        assertTrue("Target has been completed" in texts())

        // Harvesting the panel yields no drops, and the block stays in place.
        assertEquals(emptyList<ItemStack>(), host.harvest(host.player, pos))
        assertEquals(BlockRegistry.CONTROL_PANEL, host.world.func_180495_p(pos).func_177230_c())
    }

    @Test
    fun `the path is chosen once, delivery is partial and kept through the packet, the sync and a reload`() {
        val pos = place(BlockPos(20, 63, 0))
        open(pos)
        // Delivery before a path is chosen does nothing, even sent straight to the server.
        give(ItemStack(Items.field_151103_aS, 10), ItemStack(Items.field_151103_aS, 10), ItemStack(Items.field_151174_bG, 5))
        // Id 0 while no path is chosen is neither Repair's id 1 nor Destroy's id 2, so
        // guiButtonClick returns before it takes anything.
        NetworkHandler.MSG_CH.sendToServer(ControlPanelTEReturnPacket(pos, 0, 0, 0))
        host.flush()
        assertEquals(Path.None, server(pos).selectedPath)
        assertEquals(10, inv.getStackInSlot(1).func_190916_E())

        click("Destroy")
        // The screen still shows the choice buttons, but the server ignores this click because a
        // path is already set.
        click("Repair")
        assertEquals(Path.Destroy, client(pos).selectedPath)
        assertEquals(Path.Destroy, server(pos).selectedPath)
        // Choosing a path takes no items.
        assertEquals(10, inv.getStackInSlot(1).func_190916_E())

        open(pos)
        click("Deliver Items")
        // First stack needs 16: slot 1 gives 10 and slot 2 gives 6, leaving 4 there. Second needs
        // 32: slot 3 gives its 5. Nothing in the inventory matches the third.
        assertEquals(listOf(16, 5, 0), progress(server(pos)))
        assertEquals(listOf(16, 5, 0), progress(client(pos)))
        assertFalse(server(pos).isComplete)
        assertEquals(4, inv.getStackInSlot(2).func_190916_E())
        assertTrue(inv.getStackInSlot(3).func_190926_b())
        assertTrue(texts().containsAll(listOf("To destroy rocket you need...", "16/16", "5/32", "0/1")))

        // After the reload, both the saved data and the client copy must still hold the path and
        // the progress.
        host.saveAndReload()
        for (te in listOf(server(pos), client(pos))) {
            assertEquals(Path.Destroy, te.selectedPath)
            assertEquals(listOf(16, 5, 0), progress(te))
            assertFalse(te.isComplete)
        }
        // 27 more of the second stack bring it to 5 + 27 = 32, and one of the third fills it, so
        // the panel completes.
        give(ItemStack(Items.field_151174_bG, 27), ItemStack(Items.field_185157_bK))
        open(pos)
        click("Deliver Items")
        assertTrue(server(pos).isComplete)
        assertTrue(client(pos).isComplete)
    }
}
