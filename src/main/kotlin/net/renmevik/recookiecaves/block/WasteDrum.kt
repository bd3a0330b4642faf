/*
 * Defines a drum block whose only state property is a horizontal facing, taken from the placer
 * when it is put down and stored in block metadata. The constructor sets a default facing,
 * placement replaces it, and the two meta conversions must stay inverse so the saved facing
 * survives reloading.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.BlockHorizontal
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.base.BaseBlock
import net.renmevik.recookiecaves.block.materials.ModelMaterial

class WasteDrum(name: String, val AABB: AxisAlignedBB): BaseBlock(name, ModelMaterial) {

    init {
        field_149783_u = true
        // Gives the default state a NORTH facing, so any state built before placement already
        // holds a valid facing.
        func_180632_j(func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, EnumFacing.NORTH))
    }

    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT

    override fun func_149662_c(state: IBlockState?): Boolean = false
    /**
     * Both box queries return the same box from the constructor for every state, so the box does
     * not turn with the facing.
     */
    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB = AABB
    override fun func_185496_a(state: IBlockState?, source: IBlockAccess?, pos: BlockPos?): AxisAlignedBB = AABB

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // Face the drum perpendicular to the placer's horizontal facing
        val direction = placer.func_174811_aO().func_176746_e()
        // The rotated direction replaces whatever facing the parent placement state carries, so
        // the clicked face and hit point do not affect orientation.
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(BlockHorizontal.field_185512_D, direction)
    }

    override fun func_180661_e(): BlockStateContainer = BlockStateContainer(this, BlockHorizontal.field_185512_D)

    override fun func_176203_a(meta: Int): IBlockState? {
        var facing = EnumFacing.func_176731_b(meta)

        // A meta value that decodes to an up or down facing falls back to NORTH, because the
        // property only holds horizontal facings.
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH
        }

        return func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, facing)
    }

    override fun func_176201_c(state: IBlockState): Int {
        return (state.func_177229_b(BlockHorizontal.field_185512_D)).func_176736_b()
    }
}
