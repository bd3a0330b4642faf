/*
 * Checks the mod's stone blocks on one client Host shared by all tests. It covers placed states
 * with their hardness, resistance and harvest settings, persistence over save and reload, light
 * per render layer, and drop tables. Drops are measured by harvest, which reseeds the world's
 * Random and sets the same state n times. It tallies stack sizes under item@meta keys, so the
 * expected sets and ranges hold for those seeds.
 */
import host.Host
import java.util.Random
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.JsonToNBT
import net.minecraft.util.BlockRenderLayer.SOLID
import net.minecraft.util.BlockRenderLayer.TRANSLUCENT
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.Explosion
import net.minecraftforge.client.MinecraftForgeClient
import net.renmevik.recookiecaves.BlockRegistry.BRICK_SLAB
import net.renmevik.recookiecaves.BlockRegistry.COBBLE_STONE
import net.renmevik.recookiecaves.BlockRegistry.CRACKED_STONE
import net.renmevik.recookiecaves.BlockRegistry.FROZEN_STONE
import net.renmevik.recookiecaves.BlockRegistry.RHYOLITE_STONE_STAIRS
import net.renmevik.recookiecaves.BlockRegistry.SMOOTH_STONE
import net.renmevik.recookiecaves.BlockRegistry.STONE_WALL
import net.renmevik.recookiecaves.block.stonevariants.BubbleStone
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class StoneVariantsTest {
    companion object {
        lateinit var h: Host
        val p get() = h.player

        @JvmStatic
        @BeforeAll
        fun start() { h = Host.startClient("net.renmevik.recookiecaves.Core") }
    }

    private fun place(stack: ItemStack, on: BlockPos, face: EnumFacing = EnumFacing.UP): BlockPos {
        h.world.setBlockState(on, Blocks.field_150348_b.func_176223_P())
        hold(stack)
        // The click lands 0.8 up the face; with the NORTH placements below, the half slab comes
        // out half=top.
        h.rightClick(p, on, face, 0.5f, 0.8f, 0.5f)
        return on.func_177972_a(face)
    }

    private fun at(pos: BlockPos) = h.world.func_180495_p(pos)

    private fun hold(stack: ItemStack) = p.field_71071_by.func_70299_a(0, stack)

    /** The stack sizes dropped by "item@meta" when the state at pos is harvested n times. */
    private fun harvest(state: IBlockState, pos: BlockPos, n: Int, seed: Long, tool: ItemStack = ItemStack.field_190927_a): Map<String, List<Int>> {
        hold(tool)
        h.world.field_73012_v = Random(seed)
        val drops = HashMap<String, MutableList<Int>>()
        repeat(n) {
            // The state is set again on each pass because the harvest removes it.
            h.world.setBlockState(pos, state)
            // Keys read like "recookiecaves:cobble_stone@3", with one list entry per dropped
            // stack.
            for (s in h.harvest(p, pos)) drops.getOrPut("${s.func_77973_b()}@${s.func_77960_j()}") { ArrayList() }.add(s.func_190916_E())
        }
        return drops
    }

    @Test
    fun `placed basalt keeps its strength and drops its cobble three times in four`() {
        val pos = place(ItemStack(SMOOTH_STONE, 2, 3), BlockPos(0, 60, 0))
        val s = at(pos)
        // Metadata 3 places the basalt variant and uses one of the two held; it has hardness 20
        // and needs a level-3 pickaxe.
        assertEquals(listOf("recookiecaves:stone[variant=basalt]", 1, 20.0f, 3600000.0f, "pickaxe", 3), listOf(s.toString(), p.field_71071_by.func_70448_g().func_190916_E(),
            SMOOTH_STONE.func_176195_g(s, h.world, pos), SMOOTH_STONE.getExplosionResistance(h.world, pos, null, Explosion(h.world, null, 0.0, 0.0, 0.0, 4f)),
            SMOOTH_STONE.getHarvestTool(s), SMOOTH_STONE.getHarvestLevel(s)))
        val cobbles = harvest(s, pos, 400, 1).getValue("recookiecaves:cobble_stone@3").size
        // Three in four of 400 harvests would be 300 cobbles; 260..340 leaves room around that.
        assertTrue(cobbles in 260..340, "$cobbles")
    }

    @Test
    fun `variants, top and double slabs, walls and stairs survive save and reload`() {
        val ps = listOf(ItemStack(BRICK_SLAB.halfSlab, 2, 4), ItemStack(STONE_WALL, 1, 2), ItemStack(RHYOLITE_STONE_STAIRS))
            .mapIndexed { i, it -> place(it, BlockPos(i, 60, 2), EnumFacing.NORTH) } + (0..5).map { place(ItemStack(COBBLE_STONE, 1, it), BlockPos(it, 60, 4)) }
        val double = place(ItemStack(BRICK_SLAB.halfSlab, 2, 4), BlockPos(9, 60, 2))
        // Clicking the top of the half slab at (9, 61, 2) with the second slab makes it a double
        // slab.
        h.rightClick(p, double, EnumFacing.UP)
        val before = (ps + double).map { at(it).toString() }
        h.saveAndReload()
        assertEquals(before, (ps + double).map { at(it).toString() })
        assertEquals("recookiecaves:brick_slab_half[half=top,variant=rhyolite]", before[0])
        assertTrue(before[1].endsWith("variant=marble]") && before[8].endsWith("variant=veritium]"))
        assertEquals("recookiecaves:brick_slab_double[variant=rhyolite]", before[9])

        // Hardness and harvest level pairs: slab 30 and 4, wall 15 and 2, stairs 30 and 4.
        assertEquals(listOf(30.0f, 4, 15.0f, 2, 30.0f, 4), listOf(ps[0], ps[1], ps[2]).flatMap { listOf(at(it).func_177230_c().func_176195_g(at(it), h.world, it), at(it).func_177230_c().getHarvestLevel(at(it))) })
        assertEquals("[1xtile.stone_wall@2]", h.harvest(p, ps[1]).toString())
        assertEquals(listOf("tile.stone.dolomite", "tile.stone_wall.marble", "tile.brick_slab_half.veritium"),
            listOf(ItemStack(SMOOTH_STONE, 1, 1), ItemStack(STONE_WALL, 1, 2), ItemStack(BRICK_SLAB.halfSlab, 1, 5)).map { it.getUnlocalizedName() })
    }

    @Test
    fun `special stones drop their cobble, mob-proof ones refuse entities`() {
        val pos = BlockPos(0, 60, 6)
        for (b in listOf(CRACKED_STONE, FROZEN_STONE, BubbleStone)) {
            for (m in 0..5) {
                h.world.setBlockState(pos, b.func_176203_a(m))
                assertEquals("[1xtile.cobble_stone@$m]", h.harvest(p, pos).toString())
                // Every variant drops its own cobble; only metadata 0 and 1 let an entity destroy
                // the block.
                assertEquals(m < 2, b.canEntityDestroy(b.func_176203_a(m), h.world, pos, Entity(h.world)))
            }
        }
    }

    @Test
    fun `shining stones glow when translucent, multi-layer ones use both layers`() {
        val light = listOf(FROZEN_STONE, CRACKED_STONE).mapIndexed { i, b ->
            val pos = BlockPos(i, 60, 8)
            h.world.setBlockState(pos, b.func_176223_P())
            listOf(TRANSLUCENT, SOLID).map { MinecraftForgeClient.setRenderLayer(it); b.func_185484_c(b.func_176223_P(), h.world, pos) shr 4 and 15 }
        }
        MinecraftForgeClient.setRenderLayer(null)
        // FROZEN_STONE's block light is 13 under the translucent layer and 1 under solid, while
        // CRACKED_STONE gives 0 in both.
        assertEquals(listOf(listOf(13, 1), listOf(0, 0)), light)
        assertEquals(listOf(TRANSLUCENT, SOLID), listOf(FROZEN_STONE.func_180664_k(), SMOOTH_STONE.func_180664_k()))
        // FROZEN_STONE renders in both layers, SMOOTH_STONE only in solid.
        assertEquals(listOf(true, true, true, false), listOf(FROZEN_STONE, SMOOTH_STONE).flatMap { b -> listOf(SOLID, TRANSLUCENT).map { b.canRenderInLayer(b.func_176223_P(), it) } })
    }

    @Test
    fun `smooth veritium adds its table's vanilla items`() {
        val drops = harvest(SMOOTH_STONE.func_176203_a(5), BlockPos(0, 60, 10), 600, 2)
        assertEquals(setOf("recookiecaves:cobble_stone@5", "minecraft:coal@0", "minecraft:redstone@0", "minecraft:dye@4", "minecraft:diamond@0", "minecraft:emerald@0"), drops.keys)
        // Every extra drop comes as a single item.
        assertTrue(drops.values.flatten().all { it == 1 })
    }

    @Test
    fun `items of mods that are not loaded add nothing`() {
        assertEquals(setOf("recookiecaves:cobble_stone@0", "minecraft:coal@0"), harvest(SMOOTH_STONE.func_176223_P(), BlockPos(0, 60, 12), 300, 3).keys)
        // A vanilla block with metadata 3 gets no extra table: it drops itself 100 times.
        assertEquals(mapOf("minecraft:stone@3" to List(100) { 1 }), harvest(Blocks.field_150348_b.func_176203_a(3), BlockPos(0, 60, 12), 100, 4))
    }

    @Test
    fun `netherrack and magma add the nether table, scaled by fortune`() {
        val pos = BlockPos(0, 60, 14)
        val plain = harvest(Blocks.field_189877_df.func_176223_P(), pos, 300, 6)
        assertEquals(setOf("minecraft:magma@0", "minecraft:quartz@0", "minecraft:glowstone_dust@0"), plain.keys)
        assertTrue(plain.values.flatten().all { it == 1 })

        val pick = ItemStack(Items.field_151044_h)
        pick.func_77982_d(JsonToNBT.func_180713_a("{ench:[{id:35s,lvl:3s}]}"))
        val lucky = harvest(Blocks.field_150424_aL.func_176223_P(), pos, 300, 7, pick)
        // With the level-3 enchantment the test title calls fortune, netherrack still drops one of
        // itself on each of the 300 harvests. Quartz and glowstone dust stacks, by contrast, take
        // sizes 1, 2 and 3.
        assertEquals(List(300) { 1 }, lucky["minecraft:netherrack@0"])
        assertEquals(setOf(1, 2, 3), (lucky.getValue("minecraft:quartz@0") + lucky.getValue("minecraft:glowstone_dust@0")).toSet())
    }
}
