/*
 * Provides an open base block whose FACING is kept in a RotationTE tile entity instead of
 * metadata. Placement sets FACING to the opposite of the clicked face, and the final tile-entity
 * factory copies it into a new RotationTE. The actual-state override reads it back, because
 * metadata encoding always yields 0 and decoding yields the default state. Subclasses may add
 * properties through getBlockStateProperties but cannot replace the container or tile entity type.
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
    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        // Uses the clicked face, not the player's look direction: clicking the top of a block
        // gives UP, so FACING becomes DOWN.
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(FACING, facing.func_176734_d())
    }

    @Suppress("OverridingDeprecatedMember")
    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        val te = world.func_175625_s(pos) as? RotationTE
        // Without a RotationTE, NORTH is shown; a vertical facing such as DOWN has horizontal
        // index -1 and is also shown as NORTH, so only the four horizontal directions come
        // through.
        return if(te == null)
            state.func_177226_a(FACING, EnumFacing.NORTH)
        else
            state.func_177226_a(FACING, if (te.facing.func_176736_b() < 0) EnumFacing.NORTH else te.facing)
    }

    open fun getBlockStateProperties(): Array<IProperty<*>> {
        val properties: Array<IProperty<*>?> = arrayOfNulls(0)
        for (i in properties.indices) {
            properties[i] = FACING;
        }
        return properties.requireNoNulls();
    }

    final override fun func_180661_e(): BlockStateContainer {
        return BlockStateContainer(this, FACING, *getBlockStateProperties());
    }

    override fun func_176203_a(meta: Int): IBlockState {
        return func_176223_P()
    }

    /** Convert the BlockState into the correct metadata value */
    override fun func_176201_c(state: IBlockState): Int {
        return 0
    }

    final override fun createTileEntity(world: World, state: IBlockState): RotationTE {
        // Stores the placement facing, including a vertical one, which the actual-state override
        // later shows as NORTH.
        return RotationTE(state.func_177229_b(FACING))
    }

    companion object {
        /**
         * Created without a filter, so it accepts all six directions; TradeOMat uses this same
         * property.
         */
        var FACING: PropertyDirection = PropertyDirection.func_177714_a("facing");

        init {
            // Runs once when the companion is initialised, registering RotationTE under the
            // rotationTE resource.
            GameRegistry.registerTileEntity(RotationTE::class.java, Core.getResource("rotationTE"))
        }
    }
}
