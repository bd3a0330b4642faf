/*
 * Pillar block whose axis lives in a PillarTE tile entity, because metadata is always 0 and
 * decodes to the default state. Placement takes the axis from the clicked face, and
 * createTileEntity copies it from that state into the tile entity. getActualState then reads it
 * back whenever the actual state is requested. The tile entity type is registered once, when the
 * companion object is first loaded.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyEnum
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
import net.renmevik.recookiecaves.tileentity.PillarTE

class BasePillarBlock(name: String, material: Material) : TEBlock<PillarTE>(name, material) {
	companion object {
		var AXIS = PropertyEnum.create("axis", EnumFacing.Axis::class.java)

		/**
		 * Runs on first use of the companion, before any pillar or its tile entity exists.
		 */
		init {
			GameRegistry.registerTileEntity(PillarTE::class.java, Core.getResource("pillarTE"))
		}
	}

	override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
		// Clicking the top or bottom face gives Y, and the east or west face gives X.
		return super.getStateFromMeta(meta).withProperty(AXIS, facing.axis)
	}

	// The axis is stored in the tile entity, not in the metadata
	override fun getActualState(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
		// A missing or other tile entity leaves the state as it is.
		val te = world.getTileEntity(pos) as? PillarTE ?: return state
		return state.withProperty(AXIS, te.axis)
	}

	override fun createBlockState(): BlockStateContainer {
		if (AXIS == null)
			AXIS = PropertyEnum.create("axis", EnumFacing.Axis::class.java)

		return BlockStateContainer(this, AXIS)
	}

	override fun getStateFromMeta(meta: Int): IBlockState {
		return defaultState
	}

	override fun getMetaFromState(state: IBlockState): Int {
		return 0
	}

	override fun createTileEntity(world: World, state: IBlockState): PillarTE {
		// The axis passed in comes from the placement state, the only state that still holds it
		// before the tile entity exists.
		return PillarTE(state.getValue(AXIS))
	}
}
