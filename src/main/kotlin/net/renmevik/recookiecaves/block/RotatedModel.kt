/*
 * Defines a non-opaque model block whose bounding box follows its horizontal facing. Each Type
 * supplies one box for the unrotated model. The constructor precomputes four boxes, one per
 * horizontal index. Both box queries pick one of them using the facing of the actual state.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.renmevik.recookiecaves.block.base.BaseRotatedBlock
import net.renmevik.recookiecaves.block.materials.ModelMaterial

class RotatedModel(name: String, val type: Type) : BaseRotatedBlock(name, ModelMaterial) {

    /**
     * Each slot starts as a separate copy of the type's box, since the lambda ignores the null
     * elements. Slot 1 keeps this unrotated box, while init overwrites slots 0, 2 and 3.
     */
    private val AABBs : Array<AxisAlignedBB> = arrayOfNulls<AxisAlignedBB>(4).map {
        AxisAlignedBB(type.min.field_72450_a, type.min.field_72448_b, type.min.field_72449_c,
                type.max.field_72450_a, type.max.field_72448_b, type.max.field_72449_c)
    }.toTypedArray()

    init {
        this.field_149783_u = true
        var min = type.min
        var max = type.max
        // As an example, OVERTURNED_WASTE_BARREL spans (0.125,0,0) to (0.875,0.75,1). It gives
        // slots 0 and 2 the box (0,0,0.125) to (1,0.75,0.875). Slot 3 becomes (0.125,0,0) to
        // (0.875,0.75,1), the same as slot 1. The y range is never changed.
        AABBs[0] = AxisAlignedBB(min.field_72449_c, min.field_72448_b, 1-max.field_72450_a,
                max.field_72449_c, max.field_72448_b, 1-min.field_72450_a)
        AABBs[2] = AxisAlignedBB(1-max.field_72449_c, min.field_72448_b, 1-max.field_72450_a,
                1-min.field_72449_c, max.field_72448_b, 1-min.field_72450_a)
        AABBs[3] = AxisAlignedBB(1-max.field_72450_a, min.field_72448_b, 1-max.field_72449_c,
                1-min.field_72450_a, max.field_72448_b, 1-min.field_72449_c)
        // The default facing is NORTH, hardness is 0.8, and harvesting needs a pickaxe of level 1.
        func_180632_j(func_176223_P().func_177226_a(FACING, EnumFacing.NORTH))
        func_149711_c(0.8f)
        setHarvestLevel("pickaxe", 1)
    }

    override fun func_180664_k(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT
    }

    override fun func_149662_c(state: IBlockState): Boolean {
        return false
    }

    override fun func_180646_a(state: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        // FACING is read from the actual state rather than the stored one. Its horizontal index, 0
        // to 3, selects the slot.
        return AABBs[state.func_185899_b(worldIn, pos).func_177229_b(FACING).func_176736_b()]
    }

    override fun func_185496_a(state: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        return AABBs[state.func_185899_b(worldIn, pos).func_177229_b(FACING).func_176736_b()]
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // The placer's facing turned counter-clockwise (func_176735_f) replaces the clicked face
        // as the facing handed to super.
        val direction = placer.func_174811_aO().func_176735_f()
        return super.getStateForPlacement(world, pos, direction, hitX, hitY, hitZ, meta, placer, hand)
    }

    enum class Type(val min: Vec3d, val max: Vec3d) {
        WASTE_BARREL(Vec3d( 0.125, 0.000, 0.125), Vec3d( 0.875, 1.000, 0.875)),
        OVERTURNED_WASTE_BARREL(Vec3d( 0.125, 0.000, 0.000), Vec3d( 0.875, 0.750, 1.000)),
        /**
         * Coordinates are in block units. CAUTION_SIGN reaches 1.99, so its box rises almost a
         * full block above its own space.
         */
        CAUTION_SIGN(Vec3d(0.450, 0.000, 0.450), Vec3d(0.550, 1.990, 0.550))
    }
}
