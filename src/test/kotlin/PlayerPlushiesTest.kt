/*
 * Follows the player-profile plushie from the /plushie command through placement, rendering,
 * pick-block and harvest, on one client Host shared by all tests. The item's BlockEntityTag
 * carries a gameProfile compound, which profile reads back and which placing hands to the
 * PlushieTE. Rendering is observed through GlStateManager: drawn resets its log, runs a render,
 * checks that pushes and pops balance, and returns each model part's box size. texture reports the
 * last texture bound.
 */
import com.mojang.authlib.GameProfile
import com.mojang.authlib.properties.Property
import host.Host
import java.util.Base64
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraft.util.EnumFacing
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.GenericPlushieSpecialRenderer
import net.renmevik.recookiecaves.block.plushie.GenericPlushie
import net.renmevik.recookiecaves.tileentity.PlushieTE
import net.renmevik.recookiecaves.tileentity.TradeOMatTE
import net.renmevik.recookiecaves.tileentity.TradeOMatTESR
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class PlayerPlushiesTest {
    companion object {
        lateinit var host: Host
        val p get() = host.player

        @JvmStatic @BeforeAll
        fun start() { host = Host.startClient("net.renmevik.recookiecaves.Core") }

        fun place(item: ItemStack, x: Int, yaw: Float): BlockPos {
            val ground = BlockPos(x, 63, 0)
            host.world.setBlockState(ground, Blocks.field_150348_b.func_176223_P())
            host.moveTo(p, x + 0.5, 64.0, 3.5, yaw)
            p.field_71071_by.func_70299_a(0, item)
            host.rightClick(p, ground, EnumFacing.UP)
            return ground.func_177984_a()
        }

        /**
         * The !! fails the test for a stack with no tag at all.
         */
        fun profile(stack: ItemStack) = stack.func_77978_p()!!.func_74775_l("BlockEntityTag").func_74775_l("gameProfile").getString("Name")
        fun texture() = Minecraft.func_71410_x().func_110434_K().lastBound().toString().removePrefix("minecraft:")

        /** Renders, checks pushes and pops balance, returns the sizes of the model parts drawn. */
        fun drawn(render: () -> Unit): List<String> {
            GlStateManager.reset()
            render()
            assertEquals(0, GlStateManager.depth())
            // Only renderModel entries count, each cut to the text after "scale=0.0625 ", so a
            // part reads like "8x12x4".
            return GlStateManager.log.filter { it.startsWith("renderModel") }.map { it.substringAfter("scale=0.0625 ") }
        }

        val ITEM get() = Item.func_150898_a(GenericPlushie)
        val WIDE = listOf("8x8x8", "8x12x4", "4x12x4", "4x12x4", "4x12x4", "4x12x4")
        val SLIM = WIDE.take(2) + listOf("3x12x4", "3x12x4") + WIDE.drop(4)
    }

    @Test
    fun `plushie gives your own plushie, which places, renders, harvests and picks back`() {
        // Emptied first so the command's gift lands in slot 0.
        for (i in 0 until 36) p.field_71071_by.func_70299_a(i, ItemStack.field_190927_a)
        host.command(p, "/plushie")
        val gift = p.field_71071_by.getStackInSlot(0)
        assertEquals(ITEM, gift.func_77973_b())
        assertEquals("${TextFormatting.DARK_PURPLE}Player", gift.displayName)
        assertEquals("Player", profile(gift))

        // A copy is placed so gift keeps its tag for the comparisons at the end.
        val pos = place(gift.func_77946_l(), 0, 90f)
        val te = host.world.func_175625_s(pos) as PlushieTE
        assertEquals(EnumFacing.EAST, te.facing)

        // With no skin textures, the model follows the parity of the profile UUID's hashCode, and
        // odd means slim. For UUID(0, 1) the two halves XOR to 1, so hashCode is 1 and SLIM is
        // drawn; UUID(0, 2) gives 2 and WIDE.
        assertEquals(if (te.gameProfile!!.id.hashCode() and 1 == 1) SLIM else WIDE, drawn { host.renderTileEntity(pos) })
        assertTrue(GlStateManager.log.contains("rotate 90.0 0.0 1.0 0.0"))
        assertTrue(texture().startsWith("textures/entity/"))

        // Pick-block and the harvest drop both rebuild exactly the gift's tag.
        assertEquals(gift.func_77978_p(), host.pickBlock(pos).func_77978_p())
        assertEquals(gift.func_77978_p(), host.harvest(p, pos).single().func_77978_p())
        assertEquals(Blocks.field_150350_a, host.world.func_180495_p(pos).func_177230_c())
    }

    @Test
    fun `plushie needs a valid target from the console and takes a skin name`() {
        val alex = host.join("Alex")
        // A player with no name gets their own plushie, but the console with no name is refused.
        host.command(host.server, "/plushie")
        assertEquals("Valid target has not been provided", host.server.messages.last().func_150260_c())
        p.chatMessages.clear()
        host.command(p, "/plushie Nobody")
        assertEquals(listOf("Valid target has not been provided"), p.chatMessages.map { it.func_150260_c() })

        host.command(host.server, "/plushie Alex")
        // A second argument sets the skin name: Alex gets a Notch plushie in slot 1, named in dark
        // purple.
        host.command(p, "/plushie Alex Notch")
        assertEquals(listOf("Alex", "Notch"), (0..1).map { profile(alex.field_71071_by.getStackInSlot(it)) })
        assertEquals("${TextFormatting.DARK_PURPLE}Notch", alex.field_71071_by.getStackInSlot(1).displayName)
    }

    @Test
    fun `a plushie without a profile drops nothing and picks the default, and lore comes from the tag`() {
        val pos = place(ItemStack(GenericPlushie), 10, 0f)
        // A bare stack gives a PlushieTE with no profile: nothing is drawn, harvest drops nothing,
        // and pick-block still offers a Steve plushie.
        assertTrue(drawn { host.renderTileEntity(pos) }.isEmpty())
        val picked = host.pickBlock(pos)
        assertEquals(ITEM, picked.func_77973_b())
        assertEquals("Steve", profile(picked))
        assertEquals(listOf<ItemStack>(), host.harvest(p, pos))
        assertEquals(Blocks.field_150350_a, host.world.func_180495_p(pos).func_177230_c())

        val items = NonNullList.create<ItemStack>()
        CreativeTab.displayAllRelevantItems(items)
        assertTrue(items.none { it.func_77973_b() == ITEM })

        val stack = GenericPlushie.getItemStack(GameProfile(UUID(0, 4), "Lore"))
        assertEquals(listOf<String>(), host.tooltip(stack))
        val lore = NBTTagList()
        for (line in listOf("Made by hand", "Soft")) lore.appendTag(NBTTagString(line))
        // Lore lines are read from BlockEntityTag.lore, each shown in gold; without that list the
        // tooltip is empty.
        stack.func_77978_p()!!.func_74775_l("BlockEntityTag").func_74782_a("lore", lore)
        assertEquals(listOf("${TextFormatting.GOLD}Made by hand", "${TextFormatting.GOLD}Soft"), host.tooltip(stack))
    }

    @Test
    fun `the skin picks the slim or wide model, as a block and as an item`() {
        assertSame(GenericPlushieSpecialRenderer.instance, TileEntityRendererDispatcher.instance.getRenderer<PlushieTE>(PlushieTE::class.java))
        assertTrue(TileEntityRendererDispatcher.instance.getRenderer<TradeOMatTE>(TradeOMatTE::class.java) is TradeOMatTESR)

        fun skinned(id: Long, metadata: String): GameProfile {
            val profile = GameProfile(UUID(0, id), "Skin$id")
            // The textures property is base64 JSON holding a SKIN url and optional metadata.
            val json = """{"textures":{"SKIN":{"url":"http://textures/abc$id"$metadata}}}"""
            profile.properties.put("textures", Property("textures", Base64.getEncoder().encodeToString(json.toByteArray())))
            return profile
        }
        // A SKIN url picks texture skins/ plus the url's last part, and the model is slim only
        // when metadata.model says slim, whatever the UUID: skinned(1) has an odd UUID yet draws
        // WIDE. Without a SKIN entry, both model and texture fall back to the UUID parity.
        // NoSkin's UUID(0, 3) hashes to 3, so it gets SLIM with alex.png.
        val cases = listOf(
            skinned(2, ""","metadata":{"model":"slim"}""") to (SLIM to "skins/abc2"),
            skinned(1, ""","metadata":{}""") to (WIDE to "skins/abc1"),
            skinned(3, "") to (WIDE to "skins/abc3"),
            GameProfile(UUID(0, 1), "Odd") to (SLIM to "textures/entity/alex.png"),
            GameProfile(UUID(0, 3), "NoSkin").also { it.properties.put("textures", Property("textures", Base64.getEncoder().encodeToString("{\"textures\":{}}".toByteArray()))) } to (SLIM to "textures/entity/alex.png"),
            GameProfile(UUID(0, 2), "Even") to (WIDE to "textures/entity/steve.png"))
        for ((i, case) in cases.withIndex()) {
            val (profile, expected) = case
            assertEquals(expected.first, drawn { host.renderItem(GenericPlushie.getItemStack(profile)) }, profile.name)
            assertEquals(expected.second, texture(), profile.name)

            // Each case is also placed as a block, at x 20, 23, 26 and so on, with the yaw turned
            // 90 more each time.
            val pos = place(GenericPlushie.getItemStack(profile), 20 + 3 * i, 90f * i)
            assertEquals(expected.first, drawn { host.renderTileEntity(pos) }, profile.name)
            assertEquals(expected.second, texture())
        }
        assertEquals(WIDE, drawn { host.renderItem(ItemStack(GenericPlushie)) })
        assertEquals("textures/entity/steve.png", texture())
    }
}
