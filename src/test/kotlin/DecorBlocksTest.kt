/*
 * Checks the decorative blocks on one started client: placement rules, the state a block takes
 * from the clicked face or the placer, collision and bounding boxes, light values, the catwalk's
 * screwdriver toggle, and the JEI and model registrations. Most tests place a block by
 * right-clicking a stone block with it in the main hand. They then read the server world and,
 * where the state lives in a tile entity, the client world too, often again after a save and
 * reload. Each test builds in its own area so placements from different tests never meet.
 */
import cassiokf.industrialrenewal.init.ModBlocks
import cassiokf.industrialrenewal.init.ModItems
import host.Host
import net.minecraft.block.Block
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.model.ModelLoader
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.block.CatWalk
import net.renmevik.recookiecaves.block.Lamp
import net.renmevik.recookiecaves.block.base.BasePillarBlock
import net.renmevik.recookiecaves.block.base.BaseRotatedBlock
import net.renmevik.recookiecaves.tileentity.CatWalkTE
import net.renmevik.recookiecaves.tileentity.PillarTE
import net.renmevik.recookiecaves.tileentity.RotationTE
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class DecorBlocksTest {
    companion object {
        lateinit var host: Host
        val stone = Blocks.field_150348_b.func_176223_P()
        /**
         * A box wide enough and tall enough to take in every box a block could report.
         */
        val anywhere = AxisAlignedBB(-1000.0, 0.0, -1000.0, 1000.0, 256.0, 1000.0)

        /**
         * Runs once before all tests of the class, so every test shares this host and world.
         */
        @JvmStatic @BeforeAll
        fun start() { host = Host.startClient("net.renmevik.recookiecaves.Core") }
    }

    private val p get() = host.player
    private val world get() = host.world

    /** Clicks [face] of [on] (stone unless [ground] is false) holding [block]; returns the spot beside that face. */
    private fun place(block: Block, on: BlockPos, face: EnumFacing, ground: Boolean = true): BlockPos {
        // Pass ground = false to click a block that is already there, such as ice or another
        // catwalk, without replacing it with stone.
        if (ground) world.setBlockState(on, stone)
        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack(block))
        host.rightClick(p, on, face)
        // Returns the spot beside the clicked face whether or not anything was placed there.
        return on.func_177972_a(face)
    }

    private fun boxes(pos: BlockPos): List<AxisAlignedBB> {
        val list = ArrayList<AxisAlignedBB>()
        val state = world.func_180495_p(pos)
        // Collects into list the collision boxes the block reports inside anywhere, with no entity
        // given.
        state.func_177230_c().func_185477_a(state, world, pos, anywhere, list, null, false)
        return list
    }

    @Test
    fun `petrified sapling stands only on a top-solid block and has no collision box`() {
        val on = BlockPos(0, 60, 0)
        val pos = place(BlockRegistry.PETRIFIED_SAPLING, on, EnumFacing.UP)
        assertEquals(BlockRegistry.PETRIFIED_SAPLING, world.func_180495_p(pos).func_177230_c())
        // Placement used up the single item that place() put in the hand.
        assertTrue(p.func_184614_ca().func_190926_b())
        assertNull(BlockRegistry.PETRIFIED_SAPLING.func_180646_a(world.func_180495_p(pos), world, pos))
        assertTrue(boxes(pos).isEmpty())

        world.setBlockState(on.func_177982_a(2, 0, 0), Blocks.field_150432_aD.func_176223_P())
        val onIce = place(BlockRegistry.PETRIFIED_SAPLING, on.func_177982_a(2, 0, 0), EnumFacing.UP, ground = false)
        // Nothing was set at this spot in this test, so this click has no block to stand on.
        place(BlockRegistry.PETRIFIED_SAPLING, on.func_177982_a(4, 0, 0), EnumFacing.UP, ground = false)
        assertTrue(world.func_175623_d(onIce))
        assertTrue(world.func_175623_d(on.func_177982_a(4, 0, 0)))
        // Each place() call hands over a fresh stack of one, so a count of 1 shows the last
        // attempt took nothing.
        assertEquals(1, p.func_184614_ca().func_190916_E())
    }

    @Test
    fun `petrified log takes its axis from the clicked face and keeps it across save and reload`() {
        // The log's axis follows the clicked face: a top click gives Y, a north click Z and an
        // east click X.
        val expected = mapOf(EnumFacing.UP to EnumFacing.Axis.Y, EnumFacing.NORTH to EnumFacing.Axis.Z, EnumFacing.EAST to EnumFacing.Axis.X)
        val logs = expected.entries.mapIndexed { i, (face, axis) ->
            val pos = place(BlockRegistry.PETRIFIED_LOG, BlockPos(3 * i, 60, 10), face)
            assertEquals(axis, (host.clientWorld.func_175625_s(pos) as PillarTE).axis)
            pos to axis
        }
        val bare = BlockRegistry.PETRIFIED_LOG.func_176223_P()
        // At a spot with no log and no tile entity, the default state comes back unchanged.
        assertEquals(bare, bare.func_185899_b(host.clientWorld, BlockPos(0, 200, 10)))
        host.saveAndReload()
        for ((pos, axis) in logs) {
            // After the reload, the axis is read from the state looked up with the world, which
            // must match the tile entity's axis.
            assertEquals(axis, world.func_180495_p(pos).func_185899_b(world, pos).func_177229_b(BasePillarBlock.AXIS))
            assertEquals(axis, (host.clientWorld.func_175625_s(pos) as PillarTE).axis)
        }
    }

    @Test
    fun `drums and caution sign face from the placer, keep it in RotationTE and box by facing`() {
        val drum = BlockRegistry.OVERTURNED_WASTE_DRUM
        // With the player at yaw 0 the first drum and the sign are placed; the drum ends up facing
        // west. At yaw 90 the next drum faces north.
        host.moveTo(p, 0.0, 0.0, 0.0, 0f)
        val west = place(drum, BlockPos(0, 60, 20), EnumFacing.UP)
        val sign = place(BlockRegistry.CAUTION_SIGN, BlockPos(6, 60, 20), EnumFacing.UP)
        host.moveTo(p, 0.0, 0.0, 0.0, 90f)
        val north = place(drum, BlockPos(3, 60, 20), EnumFacing.UP)
        assertEquals(EnumFacing.NORTH, (host.clientWorld.func_175625_s(north) as RotationTE).facing)
        host.saveAndReload()

        fun facing(pos: BlockPos) = world.func_180495_p(pos).func_185899_b(world, pos).func_177229_b(BaseRotatedBlock.FACING)
        fun box(pos: BlockPos) = world.func_180495_p(pos).let { it.func_177230_c().func_185496_a(it, world, pos) }
        assertEquals(EnumFacing.WEST, facing(west))
        assertEquals(EnumFacing.NORTH, facing(north))
        // Facing west narrows the box along x to 0.125..0.875; facing north narrows it along z
        // instead, and both are 0.75 high.
        assertEquals(AxisAlignedBB(0.125, 0.0, 0.0, 0.875, 0.75, 1.0), box(west))
        assertEquals(AxisAlignedBB(0.0, 0.0, 0.125, 1.0, 0.75, 0.875), box(north))
        // The collision list holds just the north-facing box, moved to the drum's position.
        assertEquals(listOf(AxisAlignedBB(0.0, 0.0, 0.125, 1.0, 0.75, 0.875).offset(north)), ArrayList<AxisAlignedBB>().also {
            drum.func_185477_a(world.func_180495_p(north), world, north, anywhere, it, null, false) })
        // The sign is a thin post 0.1 wide and 1.99 high.
        assertEquals(AxisAlignedBB(0.45, 0.0, 0.45, 0.55, 1.99, 0.55), box(sign))
    }

    @Test
    fun `lamp faces away from the clicked face, shines 16 and keeps its facing through save and reload`() {
        // Lamps are placed on the bottom, south and east faces of stone; each is expected to face
        // the opposite way: up, north and west.
        val lamps = listOf(EnumFacing.DOWN, EnumFacing.SOUTH, EnumFacing.EAST).mapIndexed { i, face ->
            place(Lamp, BlockPos(3 * i, 60, 30), face) to face.func_176734_d()
        }
        // Clicks the lamp's face in the clicked direction, so the ceiling block lands on the far
        // side. For example, lamp below stone gives ceiling below lamp. The lamp itself is not
        // replaced.
        for ((pos, facing) in lamps) place(BlockRegistry.BR_CEILING, pos, facing.func_176734_d(), false)
        host.tick(5)
        host.saveAndReload()
        for ((pos, facing) in lamps) {
            val state = world.func_180495_p(pos)
            assertEquals(facing, state.func_177229_b(Lamp.FACING!!))
            assertEquals(16, Lamp.getLightValue(state, world, pos))
        }
        val brLamp = BlockRegistry.BR_LAMP.func_176223_P()
        // BR_LAMP gives 8 both from the position-aware getLightValue and from func_149750_m.
        assertEquals(8, BlockRegistry.BR_LAMP.getLightValue(brLamp, world, BlockPos(0, 0, 0)))
        assertEquals(8, BlockRegistry.BR_LAMP.func_149750_m(brLamp))
    }

    @Test
    fun `a screwdriver click switches the clicked catwalk side off, on the client and after reload`() {
        val pos = place(BlockRegistry.CAT_WALK, BlockPos(0, 60, 40), EnumFacing.UP)
        // A lone catwalk on stone reports five boxes.
        assertEquals(5, boxes(pos).size)
        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack(ModItems.screwDrive))
        host.rightClick(p, pos, EnumFacing.NORTH)
        // The screwdriver click sets the north bit in the tile entity, and the sync carries it to
        // the client's copy.
        assertTrue((host.clientWorld.func_175625_s(pos) as CatWalkTE).isFacingBlackListed(EnumFacing.NORTH))
        host.saveAndReload()
        val rails = listOf(CatWalk.BASE_AABB, CatWalk.SOUTH_AABB, CatWalk.WEST_AABB, CatWalk.EAST_AABB)
        // After the reload the north rail is gone, while the base and the other three rails
        // remain.
        assertEquals(rails.map { it.offset(pos) }, boxes(pos))

        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a)
        val drops = host.harvest(p, pos)
        // With an empty hand the catwalk drops a single item: the item of ModBlocks.catWalk.
        assertEquals(listOf(Item.func_150898_a(ModBlocks.catWalk)), drops.map { it.func_77973_b() })
    }

    @Test
    fun `catwalk boxes follow the neighbours and only a main-hand screwdriver toggles`() {
        val base = BlockPos(10, 60, 40)
        val lower = place(BlockRegistry.STEEL_CAT_WALK, base, EnumFacing.UP)
        // Placed on top of the lower catwalk, with no stone put in between.
        val upper = place(BlockRegistry.STEEL_CAT_WALK, lower, EnumFacing.UP, ground = false)
        place(BlockRegistry.STEEL_CAT_WALK, base.func_177972_a(EnumFacing.EAST), EnumFacing.UP)
        // Stone above the upper catwalk's west neighbour.
        world.setBlockState(upper.func_177972_a(EnumFacing.WEST).func_177984_a(), stone)
        // Beside a catwalk no rail; below one no floor; a full block above the neighbour: no rail.
        assertEquals(listOf(CatWalk.BASE_AABB, CatWalk.NORTH_AABB, CatWalk.SOUTH_AABB, CatWalk.WEST_AABB).map { it.offset(lower) }, boxes(lower))
        // The east neighbour at the upper level is air, so the upper catwalk keeps its east rail.
        assertEquals(listOf(CatWalk.NORTH_AABB, CatWalk.SOUTH_AABB, CatWalk.EAST_AABB).map { it.offset(upper) }, boxes(upper))

        val te = world.func_175625_s(lower) as CatWalkTE
        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Items.field_151103_aS))
        // Clicking with any other item leaves every side on.
        host.rightClick(p, lower, EnumFacing.SOUTH)
        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack.field_190927_a)
        p.setHeldItem(EnumHand.OFF_HAND, ItemStack(ModItems.screwDrive))
        // A screwdriver in the off hand toggles nothing either.
        host.rightClick(p, lower, EnumFacing.SOUTH)
        p.setHeldItem(EnumHand.OFF_HAND, ItemStack.field_190927_a)
        assertFalse(EnumFacing.values().any { te.isFacingBlackListed(it) })
        p.setHeldItem(EnumHand.MAIN_HAND, ItemStack(ModItems.screwDrive))
        host.rightClick(p, lower, EnumFacing.SOUTH)
        // Two main-hand clicks flip the south bit on and back off again.
        host.rightClick(p, lower, EnumFacing.SOUTH)
        assertFalse(te.isFacingBlackListed(EnumFacing.SOUTH))
    }

    @Test
    fun `JEI gets one interpreter per stalactite and mushroom giving every stack the same key`() {
        val items = listOf(BlockRegistry.CLAYSTONE_STALACTITE, BlockRegistry.DOLOMITE_STALACTITE, BlockRegistry.MARBLE_STALACTITE,
            BlockRegistry.BASALT_STALACTITE, BlockRegistry.RHYOLITE_STALACTITE, BlockRegistry.VERITIUM_STALACTITE,
            BlockRegistry.ICE_STALACTITE, BlockRegistry.GREEN_MUSHROOM, BlockRegistry.BLUE_MUSHROOM,
            BlockRegistry.RED_MUSHROOM, BlockRegistry.PURPLE_MUSHROOM).map { Item.func_150898_a(it) }
        // Asks for the key at metadata 0, 5 and 12 for each of the eleven items; every stack must
        // give the same single key.
        val keys = items.flatMap { item -> listOf(0, 5, 12).map { host.jeiSubtypes.getSubtypeInfo(ItemStack(item, 1, it)) } }
        assertEquals(listOf(""), keys.distinct())
        // Smooth stone has no interpreter registered at all.
        assertFalse(host.jeiSubtypes.hasSubtypeInterpreter(ItemStack(BlockRegistry.SMOOTH_STONE)))
    }

    @Test
    fun `radioactive waste's item and block states take the shared fluid model`() {
        val fluid = ModelResourceLocation(BlockRegistry.RADIOACTIVE_WASTE.registryName!!, "fluid")
        val item = Item.func_150898_a(BlockRegistry.RADIOACTIVE_WASTE)
        // The radioactive waste item is the only item given a mesh definition.
        assertEquals(listOf(item), ModelLoader.meshDefinitions().keys.toList())
        assertEquals(fluid, ModelLoader.meshDefinitions()[item]!!.getModelLocation(ItemStack(item)))
        val mapper = ModelLoader.stateMappers()[BlockRegistry.RADIOACTIVE_WASTE]!!
        // The block's default state maps to the same "fluid" variant as the item.
        assertEquals(fluid, mapper.putStateModelLocations(BlockRegistry.RADIOACTIVE_WASTE)[BlockRegistry.RADIOACTIVE_WASTE.func_176223_P()])
    }
}
