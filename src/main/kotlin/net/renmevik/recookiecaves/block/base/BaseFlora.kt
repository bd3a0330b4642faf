/*
 * Plant-material block with no collision and a reduced selection box, drawn in both the solid and
 * translucent passes. The translucent pass gets a block-light floor of 13, and the block emits
 * light 1.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly

open class BaseFlora(name: String) : BaseBlock(name, Material.PLANTS) {
	override fun getBlockLayer(): BlockRenderLayer {
		return BlockRenderLayer.TRANSLUCENT
	}

	override fun isFullCube(state: IBlockState): Boolean {
		return false
	}

	override fun isOpaqueCube(state: IBlockState): Boolean {
		return false
	}

	override fun getBoundingBox(state: IBlockState?, source: IBlockAccess?, pos: BlockPos?): AxisAlignedBB {
		// Insets 0.1 on each horizontal side and stops at 0.8 height, so x and z run from 0.1 to
		// 0.9.
		return AxisAlignedBB(0.1f.toDouble(), 0.0, 0.1f.toDouble(), 0.9f.toDouble(), 0.8f.toDouble(), 0.9f.toDouble())
	}

	// No collision, entities pass through
	override fun getCollisionBoundingBox(blockState: IBlockState?, worldIn: IBlockAccess?, pos: BlockPos?): AxisAlignedBB? {
		return Block.NULL_AABB;
	}

	@SideOnly(Side.CLIENT)
	override fun getPackedLightmapCoords(state: IBlockState, source: IBlockAccess, pos: BlockPos): Int {
		// Same scheme as shining stone: the translucent pass is lit to at least 13, and the solid
		// pass uses the world's light.
		val lightValue = if (MinecraftForgeClient.getRenderLayer() == BlockRenderLayer.TRANSLUCENT) {
			13
		} else {
			0
		}
		return source.getCombinedLight(pos, lightValue)
	}

	/**
	 * Both passes draw for every state, and only the translucent one gets the raised light above.
	 */
	override fun canRenderInLayer(state: IBlockState?, layer: BlockRenderLayer): Boolean {
		return layer == BlockRenderLayer.SOLID || layer == BlockRenderLayer.TRANSLUCENT
	}

	override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
		return 1
	}
}
