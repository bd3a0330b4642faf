/*
 * Gives a block a FACING property whose value is kept in a RotationTE tile entity rather than in
 * metadata. On placement, FACING is set from the clicked face through func_176734_d.
 * createTileEntity then copies that value into the new RotationTE, and func_176221_a reads it back
 * from the tile entity when the actual state is built. Metadata always encodes as 0 and always
 * decodes to the default state, so without the tile entity the facing is lost.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.properties.PropertyDirection
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.GameRegistry
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.tileentity.RotationTE

open class BaseRotatedBlock(name: String, material: Material) : TEBlock<RotationTE>(name, material) {

    companion object {
        var FACING: PropertyDirection = PropertyDirection.func_177714_a("facing")

        /**
         * Registers RotationTE when the companion object is initialized, which happens before any
         * instance of this class is constructed.
         */
        init {
            GameRegistry.registerTileEntity(RotationTE::class.java, Core.getResource("rotationTE"))
        }
    }

    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        val state = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(FACING, facing.func_176734_d());
        return state
    }

    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        // With no tile entity at pos, or one of another type, the state is returned unchanged with
        // whatever FACING it already had.
        val te = world.func_175625_s(pos) as? RotationTE ?: return state

        // A stored facing whose func_176736_b is negative is replaced by NORTH.
        return state.func_177226_a(FACING, if (te.facing.func_176736_b() < 0) EnumFacing.NORTH else te.facing)
    }

    /**
     * Returns an empty array by default, so the container built in func_180661_e holds only
     * FACING; subclasses override this to append their own properties.
     */
    open fun getBlockStateProperties(): Array<IProperty<*>> {
        val propertys = arrayOfNulls<IProperty<*>>(0)
        for (i in propertys.indices) {
            propertys[i] = FACING
        }

        return propertys as Array<IProperty<*>>
    }

    final override fun func_180661_e(): BlockStateContainer = BlockStateContainer(this, FACING, *getBlockStateProperties());

    override fun func_176203_a(meta: Int): IBlockState {
        val state = func_176223_P();
        return state
    }

    override fun func_176201_c(state: IBlockState): Int {
        return 0
    }

    final override fun createTileEntity(world: World, state: IBlockState): RotationTE = RotationTE(state.func_177229_b(FACING))
}
