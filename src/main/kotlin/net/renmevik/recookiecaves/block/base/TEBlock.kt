/*
 * Base for blocks that always have a tile entity of type TE: hasTileEntity returns true for every
 * state, and subclasses must supply createTileEntity.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World

abstract class TEBlock<out TE : TileEntity>(name: String, material: Material) : BaseBlock(name, material) {

    @Suppress("UNCHECKED_CAST")
    fun getTileEntity(world: IBlockAccess, pos: BlockPos): TE = world.func_175625_s(pos) as TE

    override fun hasTileEntity(state: IBlockState) = true

    abstract override fun createTileEntity(world: World, state: IBlockState): TE
}
