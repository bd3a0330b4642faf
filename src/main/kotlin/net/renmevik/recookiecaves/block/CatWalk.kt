/*
 * Defines a walkway block whose floor and side rails are worked out per face from its neighbours
 * and from a per-face blacklist kept in its CatWalkTE. func_176221_a builds a state with one
 * boolean per facing, and the collision method turns those booleans into a thin floor slab and
 * upright rail boxes. Nothing is kept in metadata, so the state is rebuilt from the world on
 * demand. Right-clicking with screwDrive in the main hand toggles the clicked face in the tile
 * entity, which changes the next derived state.
 */
package net.renmevik.recookiecaves.block

import cassiokf.industrialrenewal.init.ModItems

import com.google.common.collect.ImmutableList

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.properties.PropertyBool
import net.minecraft.block.state.BlockFaceShape
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.GameRegistry
import net.renmevik.recookiecaves.block.base.TEBlock
import net.renmevik.recookiecaves.block.materials.ModelMaterial
import net.renmevik.recookiecaves.tileentity.CatWalkTE

class CatWalk(name: String, private val drop: Block) : TEBlock<CatWalkTE>(name, ModelMaterial) {
    /**
     * Returns the item of the drop block given to the constructor, whatever the state or fortune.
     */
    override fun func_180660_a(state: IBlockState, rand: Random, fortune: Int): Item {
        return Item.func_150898_a(drop)
    }

    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        var res = state
        // Each of the six facings sets its own property from canConnectTo, so the result depends
        // on the world, not on the stored state.
        for (facing in EnumFacing.values()) res = res.func_177226_a(CONNECTED_PROPERTIES[facing.func_176745_a()], canConnectTo(world, pos, facing))
        return res
    }

    override fun func_180639_a(worldIn: World, pos: BlockPos, state: IBlockState,
                         playerIn: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float,
                         hitY: Float, hitZ: Float): Boolean {
        // Only a main hand holding exactly the screwDrive item does anything. With no CatWalkTE at
        // the position, the click is ignored.
        if (hand == EnumHand.MAIN_HAND && playerIn.func_184614_ca().func_77973_b() === ModItems.screwDrive) {
            val te = worldIn.func_175625_s(pos) as CatWalkTE? ?: return false
            te.toggleFacing(facing)
            // The block state itself is unchanged, only the tile entity's blacklist is, so the
            // same state is passed as both old and new.
            worldIn.func_184138_a(pos, state, state, 2)
        }
        return false
    }

    private fun canConnectTo(worldIn: IBlockAccess, ownPos: BlockPos, neighbourDirection: EnumFacing): Boolean {
        val neighbourPos = ownPos.func_177972_a(neighbourDirection)
        val neighbourState = worldIn.func_180495_p(neighbourPos)
        // The result is negated: true, meaning a floor or rail, only when isValidConnection finds
        // no reason to leave that side open.
        return !isValidConnection(neighbourState, worldIn, ownPos, neighbourDirection)
    }

    /**
     * Returns true to leave a side open. On a horizontal side, a CatWalk neighbour means no rail;
     * for any other neighbour, a false from func_185917_h of the block above it means a rail. Up
     * always stays open. Down stays open only over another CatWalk, so the floor shows whenever
     * the block below is not a CatWalk.
     */
    private fun isValidConnection(neighbourState: IBlockState, world: IBlockAccess, ownPos: BlockPos, neighbourDirection: EnumFacing): Boolean {
        val tileEntity = world.func_175625_s(ownPos)
        // Without the tile entity, or with this face blacklisted, the side is left open.
        if (tileEntity !is CatWalkTE) return true
        if (tileEntity.isFacingBlackListed(neighbourDirection)) return true
        val upState = world.func_180495_p(ownPos.func_177972_a(neighbourDirection).func_177984_a())
        val neighbourBlock = neighbourState.func_177230_c()
        if (neighbourDirection.func_176740_k().func_176722_c()) {
            return if (neighbourBlock is CatWalk) true else upState.func_185917_h()
        }
        return if (neighbourDirection != EnumFacing.DOWN) true else neighbourBlock is CatWalk
    }

    private fun isConnected(state: IBlockState, facing: EnumFacing): Boolean {
        return state.func_177229_b(CONNECTED_PROPERTIES[facing.func_176745_a()])
    }

    override fun func_180661_e(): BlockStateContainer {
        return BlockStateContainer(this, *CONNECTED_PROPERTIES.toTypedArray())
    }

    override fun func_176203_a(meta: Int): IBlockState {
        // Meta is ignored and always written as 0, since the connection values are not saved but
        // recomputed from neighbours.
        return func_176223_P()
    }

    override fun func_176201_c(state: IBlockState): Int {
        return 0
    }

    //========== TILE ENTITY ==========
    override fun createTileEntity(world: World, state: IBlockState): CatWalkTE {
        return CatWalkTE()
    }

    override fun func_149662_c(state: IBlockState): Boolean {
        return false
    }

    override fun func_149686_d(state: IBlockState): Boolean {
        return false
    }

    override fun func_149645_b(state: IBlockState): EnumBlockRenderType {
        return EnumBlockRenderType.MODEL
    }

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return RENDER_AABB
    }

    override fun func_185477_a(stateIn: IBlockState, worldIn: World, pos: BlockPos, entityBox: AxisAlignedBB, collidingBoxes: MutableList<AxisAlignedBB>, entityIn: Entity?, isActualState: Boolean) {
        var state = stateIn
        // The stored state carries no connection data, so the full state is derived here before
        // the checks.
        if (!isActualState) {
            state = state.func_185899_b(worldIn, pos)
        }
        // The floor is a 1/32-thick slab at the top of the block, and each rail is a 1/32-thick
        // wall rising one full block above it.
        if (isConnected(state, EnumFacing.DOWN)) func_185492_a(pos, entityBox, collidingBoxes, BASE_AABB)
        if (isConnected(state, EnumFacing.NORTH)) func_185492_a(pos, entityBox, collidingBoxes, NORTH_AABB)
        if (isConnected(state, EnumFacing.SOUTH)) func_185492_a(pos, entityBox, collidingBoxes, SOUTH_AABB)
        if (isConnected(state, EnumFacing.WEST)) func_185492_a(pos, entityBox, collidingBoxes, WEST_AABB)
        if (isConnected(state, EnumFacing.EAST)) func_185492_a(pos, entityBox, collidingBoxes, EAST_AABB)
    }

    override fun func_193383_a(worldIn: IBlockAccess, state: IBlockState,
                                   pos: BlockPos, face: EnumFacing): BlockFaceShape {
        return BlockFaceShape.UNDEFINED
    }

    companion object {
        /**
         * Six properties in EnumFacing.values() order, each named with the lowercased facing name.
         */
        val CONNECTED_PROPERTIES: ImmutableList<PropertyBool> = ImmutableList.copyOf(
                EnumFacing.values().map { PropertyBool.func_177716_a(it.name.lowercase()) }
        )
        val RENDER_AABB = AxisAlignedBB(0.0, 0.890625, 0.0, 1.0, 1.0, 1.0)
        val BASE_AABB = AxisAlignedBB(0.0, 0.96875, 0.0, 1.0, 1.0, 1.0)
        val NORTH_AABB = AxisAlignedBB(0.0, 1.0, 0.0, 1.0, 2.0, 0.03125)
        val SOUTH_AABB = AxisAlignedBB(0.0, 1.0, 0.96875, 1.0, 2.0, 1.0)
        val WEST_AABB = AxisAlignedBB(0.0, 1.0, 0.0, 0.03125, 2.0, 1.0)
        val EAST_AABB = AxisAlignedBB(0.96875, 1.0, 0.0, 1.0, 2.0, 1.0)

        init {
            // Runs when the companion object is initialised, binding CatWalkTE to its resource id.
            GameRegistry.registerTileEntity(CatWalkTE::class.java, ResourceLocation("recookiecaves", "catwalkTE"))
        }
    }

    init {
        func_149711_c(0.8f)
        // Needs a pickaxe of harvest level 1 or higher.
        setHarvestLevel("pickaxe", 1)
    }
}
