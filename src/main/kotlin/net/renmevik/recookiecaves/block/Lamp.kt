/*
 * Declares a single lamp block whose only stored property is a facing direction, saved as metadata
 * through the facing index. Placement records the opposite of the clicked face. On the server, a
 * neighbor change schedules a tick 4 ticks later when powered and 2 ticks later otherwise, and
 * that tick writes the current state back with flag 2. The lamp reports light 16 for every state
 * and position, is not an opaque cube, and has undefined face shapes.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyDirection
import net.minecraft.block.state.BlockFaceShape
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.base.BaseBlock

object Lamp : BaseBlock("lamp", Material.REDSTONE_LIGHT) {
    var FACING: PropertyDirection? = PropertyDirection.create("facing")
    init {
        // The default faces NORTH.
        defaultState = this.blockState.baseState.withProperty(FACING, EnumFacing.NORTH)
    }

    override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
        return 16
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing,
                                      hitX: Float, hitY: Float, hitZ: Float, meta: Int,
                                      placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // facing is the face that was clicked, so clicking the top of a block (UP) stores DOWN;
        // any facing decoded from the item's meta is replaced here.
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).withProperty(FACING, facing.opposite)
    }

    override fun neighborChanged(state: IBlockState, worldIn: World, pos: BlockPos,
                                 blockIn: Block, fromPos: BlockPos) {
        if (!worldIn.isRemote) {
            val powered = worldIn.isBlockPowered(pos)
            if (powered) {
                worldIn.scheduleUpdate(pos, this, 4)
            } else if (!powered) {
                worldIn.scheduleUpdate(pos, this, 2)
            }
        }
    }

    override fun updateTick(world: World, pos: BlockPos, state: IBlockState, random: Random) {
        if (!world.isRemote) {
            if (world.isBlockPowered(pos)) {
                // Flag 2 sends the change to clients without notifying neighbors, so this write
                // does not trigger neighborChanged again.
                world.setBlockState(pos, state, 2)
            } else {
                world.setBlockState(pos, state, 2)
            }
        }
    }

    override fun getSubBlocks(itemIn: CreativeTabs, items: NonNullList<ItemStack>) {
        // Meta 0 and 2 are the DOWN and NORTH facing indices; getStateForPlacement replaces the
        // facing either way.
        items.add(ItemStack(this, 1, 0))
        items.add(ItemStack(this, 1, 2))
    }

    override fun getValidRotations(world: World, pos: BlockPos): Array<EnumFacing>? {
        return super.getValidRotations(world, pos)
    }

    override fun createBlockState(): BlockStateContainer {
        // Called from the super constructor, before FACING has been initialized
        if (FACING == null) {
            FACING = PropertyDirection.create("facing")
        }
        return BlockStateContainer(this, FACING)
    }

    override fun getStateFromMeta(meta: Int): IBlockState {
        // byIndex wraps any int into 0 to 5, so 8 becomes 2, which is NORTH.
        val facing = EnumFacing.byIndex(meta)
        return this.defaultState.withProperty(FACING, facing)
    }

    override fun getMetaFromState(state: IBlockState): Int {
        // Each of the six facings maps to its own meta from 0 to 5, and getStateFromMeta inverts
        // this mapping.
        return state.getValue(FACING).index
    }

    override fun getBlockFaceShape(worldIn: IBlockAccess, state: IBlockState,
                                   pos: BlockPos, face: EnumFacing): BlockFaceShape {
        return BlockFaceShape.UNDEFINED
    }

    override fun isOpaqueCube(state: IBlockState): Boolean {
        return false
    }
}
