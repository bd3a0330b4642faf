/*
 * A small sapling-shaped block that needs a block with a solid top below it, lets entities pass
 * through and draws with cutout transparency.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.state.BlockFaceShape
import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.block.base.BaseBlock

object PetrifiedSapling: BaseBlock("petrified_sapling", Material.field_151592_s) {

    init {
        func_149711_c(0.5f)
    }

    override fun func_176196_c(worldIn: World, pos: BlockPos): Boolean {
        val soil = worldIn.func_180495_p(pos.func_177977_b())
        // Both the usual placement checks and a solid top surface on the block beneath are
        // required.
        return super.func_176196_c(worldIn, pos) &&  soil.func_177230_c().func_185481_k(soil)
    }

    override fun canPlaceTorchOnTop(state: IBlockState, world: IBlockAccess, pos: BlockPos): Boolean {
        return false
    }

    /**
     * These shape queries all return false, so neighbours keep drawing their faces against it and
     * it never counts as a full, opaque cube.
     */
    override fun func_149730_j(state: IBlockState): Boolean {
        return false
    }

    override fun func_149662_c(state: IBlockState): Boolean {
        return false
    }

    override fun func_149637_q(state: IBlockState): Boolean {
        return false
    }

    override fun func_149721_r(state: IBlockState): Boolean {
        return false
    }

    override fun func_149686_d(state: IBlockState): Boolean {
        return false
    }

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        // The selection box is inset 0.1 on each horizontal side and is 0.8 high; the float
        // literals widened to double give values close to, not exactly, 0.1, 0.8 and 0.9.
        return AxisAlignedBB(0.1f.toDouble(), 0.0, 0.1f.toDouble(), 0.9f.toDouble(), 0.8f.toDouble(), 0.9f.toDouble())
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB? {
        // With no collision box, entities pass through; only the selection box above remains.
        return Block.field_185506_k
    }

    @SideOnly(Side.CLIENT)
    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT
    }

    override fun func_193383_a(worldIn: IBlockAccess, state: IBlockState, pos: BlockPos, face: EnumFacing): BlockFaceShape {
        return BlockFaceShape.UNDEFINED
    }
}
