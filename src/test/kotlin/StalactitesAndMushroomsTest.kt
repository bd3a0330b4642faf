/*
 * Builds stalactite columns, places mushrooms and eats gels on one client Host shared by all
 * tests, each test at its own x. Columns are grown by extend, which clicks the outer end of the
 * existing column. column reads them back as one metadata value per height, -1 where there is no
 * stalactite. The assertions pin which metadata appear at base, middle and tip. Two checks set the
 * client render layer and then clear it to null.
 */
import host.Host
import net.minecraft.block.Block
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumFacing.DOWN
import net.minecraft.util.EnumFacing.UP
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.oredict.OreDictionary
import net.renmevik.recookiecaves.BlockRegistry.BLUE_MUSHROOM
import net.renmevik.recookiecaves.BlockRegistry.BRICK_SLAB
import net.renmevik.recookiecaves.BlockRegistry.GREEN_MUSHROOM
import net.renmevik.recookiecaves.BlockRegistry.ICE_STALACTITE
import net.renmevik.recookiecaves.BlockRegistry.MARBLE_STALACTITE
import net.renmevik.recookiecaves.BlockRegistry.RED_MUSHROOM
import net.renmevik.recookiecaves.ItemRegistry
import net.renmevik.recookiecaves.block.PetrifiedSapling
import net.renmevik.recookiecaves.block.StalactiteBlock
import net.renmevik.recookiecaves.tileentity.BaseTE
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class StalactitesAndMushroomsTest {
    companion object {
        lateinit var h: Host
        val p get() = h.player

        @JvmStatic
        @BeforeAll
        fun start() { h = Host.startClient("net.renmevik.recookiecaves.Core") }
    }

    private val air = Blocks.field_150350_a

    private fun set(pos: BlockPos, b: Block = Blocks.field_150348_b) = h.world.setBlockState(pos, b.func_176223_P())

    private fun at(pos: BlockPos) = h.world.func_180495_p(pos)

    private fun hold(stack: ItemStack) = p.field_71071_by.func_70299_a(0, stack)

    private fun held() = p.field_71071_by.func_70448_g().func_190916_E()

    private fun block(pos: BlockPos) = at(pos).func_177230_c()

    /** The metadata of the pieces from y0 to y1 at x (-1 where none is). */
    private fun column(x: Int, y0: Int, y1: Int) = (y0..y1).map {
        val s = at(BlockPos(x, it, 0))
        if (s.func_177230_c() is StalactiteBlock) s.func_177230_c().func_176201_c(s) else -1
    }

    /** Right-clicks the outer face of the column's last piece (or of its anchor). */
    private fun extend(x: Int, anchor: Int, face: EnumFacing) {
        var y = anchor
        // face.yOffset is -1 for DOWN and 1 for UP, and the walk stops at the last stalactite.
        // E.g. anchor 70 with pieces at 69 and 68 clicks the DOWN face of 68, so the next piece
        // goes to 67.
        while (block(BlockPos(x, y + face.yOffset, 0)) is StalactiteBlock) y += face.yOffset
        h.rightClick(p, BlockPos(x, y, 0), face)
    }

    @Test
    fun `a hanging column grows to eight pieces at most`() {
        set(BlockPos(0, 70, 0))
        hold(ItemStack(MARBLE_STALACTITE, 10))
        extend(0, 70, DOWN)
        assertTrue(column(0, 69, 69)[0] in 1..2)
        repeat(7) { extend(0, 70, DOWN) }
        val eight = column(0, 61, 69)
        assertEquals(2, held())
        // Eight clicks use eight of ten pieces. Reading 69 down to 62, the column shows a top of
        // 3, six middles of 4 or 5 and a tip of 7 or 11, so the first piece's 1 or 2 was reshaped
        // as the column grew.
        assertTrue(eight[0] == -1 && eight[1] in setOf(7, 11) && eight.subList(2, 8).all { it in 4..5 } && eight[8] == 3, "$eight")
        set(BlockPos(0, 60, 0))
        // Even with support at 60, a ninth piece is refused: two are still held, and only the tip
        // at 62 may differ, staying 7 or 11.
        extend(0, 70, DOWN)
        assertEquals(2, held())
        assertEquals(listOf(-1) + eight.subList(2, 9), column(0, 61, 61) + column(0, 63, 69))
        assertTrue(column(0, 62, 62)[0] in setOf(7, 11))
        hold(ItemStack.field_190927_a)
        h.harvest(p, BlockPos(0, 69, 0))
        // Harvesting the top piece empties every height from 61 to 69, leaving only the block set
        // at 60.
        assertEquals(listOf(Blocks.field_150348_b) + List(9) { air }, (60..69).map { block(BlockPos(0, it, 0)) })
    }

    @Test
    fun `standing columns, joined columns, unsupported pieces`() {
        for ((x, y) in listOf(2 to 60, 4 to 60, 4 to 64, 6 to 60)) set(BlockPos(x, y, 0))
        hold(ItemStack(MARBLE_STALACTITE, 10))
        extend(2, 60, UP)
        assertTrue(column(2, 61, 61)[0] in 9..10)
        repeat(2) { extend(2, 60, UP) }
        val standing = column(2, 61, 64)
        // A standing column of three shows base 8, a middle of 4 or 5 and a tip of 6 or 12, after
        // its first piece started as 9 or 10.
        assertTrue(standing[0] == 8 && standing[1] in 4..5 && standing[2] in setOf(6, 12) && standing[3] == -1, "$standing")
        set(BlockPos(3, 60, 0))
        set(BlockPos(3, 70, 0))
        hold(ItemStack(MARBLE_STALACTITE, 20))
        repeat(9) { extend(3, 60, UP) }
        // With a ceiling at 70, nine clicks still stop at eight pieces: the tip at 68 never joins
        // the block above.
        assertTrue(column(3, 68, 69).let { it[0] in setOf(6, 12) && it[1] == -1 })

        extend(4, 64, DOWN)
        extend(4, 60, UP)
        h.rightClick(p, BlockPos(4, 63, 0), DOWN)
        val joined = column(4, 61, 63)
        // A hanging piece at 63 and a standing one at 61, joined by a piece at 62, read 8, middle,
        // 3, with base and top at the ends.
        assertTrue(joined[0] == 8 && joined[1] in 4..5 && joined[2] == 3, "$joined")
        set(BlockPos(8, 60, 0))
        set(BlockPos(8, 66, 0))
        for ((y, meta) in listOf(61 to 8, 62 to 12, 64 to 11, 65 to 3)) h.world.setBlockState(BlockPos(8, y, 0), MARBLE_STALACTITE.func_176203_a(meta))
        h.rightClick(p, BlockPos(8, 64, 0), DOWN)
        val inner = column(8, 62, 64)
        // Filling the gap at 63 in a preset column turns the tips at 62 and 64 into middles, while
        // 61 stays 8 and 65 stays 3.
        assertTrue(column(8, 61, 65) == listOf(8) + inner + 3 && inner.all { it in 4..5 }, "$inner")

        h.rightClick(p, BlockPos(6, 60, 0), EnumFacing.EAST)
        hold(ItemStack(MARBLE_STALACTITE, 4, 3))
        h.rightClick(p, BlockPos(6, 60, 0), UP)
        // Neither a click on the anchor's side nor placing the metadata-3 item on top adds a
        // piece, so four stay held.
        assertEquals(listOf(air, air, 4), listOf(block(BlockPos(7, 60, 0)), block(BlockPos(6, 61, 0)), held()))
    }

    @Test
    fun `a harvest reshapes the piece above and drops the unsupported rest`() {
        set(BlockPos(10, 70, 0))
        hold(ItemStack(MARBLE_STALACTITE, 10))
        repeat(6) { extend(10, 70, DOWN) }
        val before = column(10, 63, 69)
        // With this seed each of the first six drops is one cobble: one per piece gone, none twice.
        BaseTE.rand.setSeed(526)
        hold(ItemStack.field_190927_a)
        val drops = h.harvest(p, BlockPos(10, 66, 0))
        // Breaking 66 of a column at 64..69 also removes 64 and 65, which no longer hang from
        // anything. 67 becomes a tip of 7, and 68 and 69 keep their values.
        assertEquals(listOf(-1, -1, -1, -1, 7) + before.subList(5, 7), column(10, 63, 69))
        assertEquals(List(3) { "1xtile.cobble_stone@2" }, drops.map { it.toString() })
        h.harvest(p, BlockPos(10, 70, 0))
        assertEquals(List(7) { -1 }, column(10, 63, 69))

        val ice = (0 until 30).flatMap { set(BlockPos(10, 80, 0), ICE_STALACTITE); h.harvest(p, BlockPos(10, 80, 0)) }
        assertTrue(ice.isNotEmpty() && ice.all { it.toString() == "1xtile.ice@0" })
    }

    @Test
    fun `entities inside are slowed, falling on one hurts`() {
        val pos = BlockPos(12, 60, 0)
        set(pos, MARBLE_STALACTITE)
        val mob = EntityLivingBase(h.world)
        mob.field_70179_y = -2.0
        p.field_70179_y = -2.0
        p.field_71075_bZ.field_75098_d = true
        p.field_71075_bZ.field_75100_b = true
        h.entityInside(mob, pos)
        h.entityInside(p, pos)
        h.entityFallsOn(mob, pos, 1.0f)
        val dropped = EntityItem(h.world, 12.5, 61.0, 0.5, ItemStack(Blocks.field_150348_b))
        h.entityFallsOn(dropped, pos, 1.0f)
        p.field_71075_bZ.field_75098_d = false
        // The mob's downward motion goes from -2.0 to -1.4 and its health reaches 15 after the
        // fall, while the player's motion stays -2.0.
        assertEquals(listOf(-1.4, -2.0, 15.0), listOf(mob.field_70179_y, p.field_70179_y, mob.health.toDouble()))
        assertTrue(dropped.func_70089_S())
    }

    @Test
    fun `a mushroom glows, drops its gel, and shears give it`() {
        val pos = BlockPos(20, 61, 0)
        set(pos.func_177977_b())
        hold(ItemStack(BLUE_MUSHROOM, 3))
        h.rightClick(p, pos.func_177977_b(), UP)
        val s = at(pos)
        assertEquals(listOf(BLUE_MUSHROOM, 2), listOf(s.func_177230_c(), held()))
        MinecraftForgeClient.setRenderLayer(net.minecraft.util.BlockRenderLayer.TRANSLUCENT)
        // Under the translucent layer, the packed light's bits 4 to 7, the block-light part, read
        // 13.
        assertEquals(13, BLUE_MUSHROOM.func_185484_c(s, h.world, pos) shr 4 and 15)
        MinecraftForgeClient.setRenderLayer(null)
        assertEquals("[1xitem.blue_mushroom_gel@0]", h.harvest(p, pos).toString())

        h.rightClick(p, pos.func_177977_b(), UP)
        // A harvest drops the gel, while shears return the mushroom block itself and clear the
        // spot.
        assertEquals("[1xtile.blue_mushroom@0]", h.shear(p, pos).toString())
        assertEquals(air, block(pos))
        assertEquals(ItemRegistry.ITEMS.filter { it.registryName!!.path.endsWith("_gel") }, OreDictionary.getOres("slimeball").map { it.func_77973_b() })
    }

    @Test
    fun `mushroom variants are random and need support below`() {
        val pos = BlockPos(22, 61, 0)
        set(pos.func_177977_b())
        val placed = (0 until 40).map {
            hold(ItemStack(RED_MUSHROOM, 1, 2))
            h.rightClick(p, pos.func_177977_b(), UP)
            at(pos).also { set(pos, air) }
        }
        // Forty placements from a metadata-2 stack: every state has light 1 and round-trips
        // through its metadata, and more than one variant appears.
        assertTrue(placed.all { RED_MUSHROOM.getLightValue(it, h.world, pos) == 1 && RED_MUSHROOM.func_176203_a(RED_MUSHROOM.func_176201_c(it)) == it })
        assertTrue(placed.toSet().size > 1)

        hold(ItemStack(GREEN_MUSHROOM, 2))
        h.rightClick(p, pos.func_177977_b(), UP)
        h.rightClick(p, pos, UP)
        set(BlockPos(24, 60, 0), PetrifiedSapling)
        h.rightClick(p, BlockPos(24, 60, 0), UP)
        h.world.setBlockState(BlockPos(26, 60, 0), BRICK_SLAB.halfSlab.func_176203_a(2))
        h.rightClick(p, BlockPos(26, 60, 0), UP)
        // Of two green mushrooms only the first is placed. Nothing appears on top of a mushroom,
        // on the PetrifiedSapling or on the half slab of metadata 2, so one stays held.
        assertEquals(listOf(air, air, air, 1), listOf(block(pos.func_177984_a()), block(BlockPos(24, 61, 0)), block(BlockPos(26, 61, 0)), held()))

        hold(ItemStack.field_190927_a)
        // Breaking the support drops its own item and also the mushroom's gel, since the mushroom
        // above goes too.
        assertEquals("[1xitem.green_mushroom_gel@0, 1xtile.stone@0]", h.harvest(p, pos.func_177977_b()).toString())
    }

    @Test
    fun `an eaten gel gives the effects its tooltip lists`() {
        hold(ItemStack(ItemRegistry.GREEN_MUSHROOM_GEL, 2))
        p.foodLevel = 10
        h.finishUsing(p)
        assertEquals(listOf(1, 11), listOf(held(), p.foodLevel))
        assertEquals("[effect.luck, Duration: 500, effect.jump, Duration: 500, effect.poison x 2, Duration: 500]", p.getActivePotionEffects().toString())
        ItemRegistry.RED_MUSHROOM_GEL.onItemUseFinish(ItemStack(ItemRegistry.RED_MUSHROOM_GEL), h.clientWorld, h.clientPlayer)
        assertTrue(h.clientPlayer.getActivePotionEffects().isEmpty())

        // Tooltip durations are ticks over 20: 500 ticks show as 0:25, so the blue gel's 1:00 is
        // 1200 ticks.
        assertEquals(listOf("§9effect.luck (0:25)", "§9effect.jump (0:25)", "§ceffect.poison potion.potency.1 (0:25)", "", "§5potion.whenDrank", "§9attribute.modifier.plus.0"),
            h.tooltip(ItemStack(ItemRegistry.GREEN_MUSHROOM_GEL)))
        assertEquals(listOf("§9effect.nightVision (1:00)", "§9effect.waterBreathing (1:00)", "§ceffect.wither (1:00)"), h.tooltip(ItemStack(ItemRegistry.BLUE_MUSHROOM_GEL)))
    }
}
