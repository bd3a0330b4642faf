/*
 * Defines a rock block whose hardness, explosion resistance, harvest level, mob-proofing and drop
 * metadata all come from the StoneVariant held in the VARIANT property. Metadata and variant map
 * both ways through getStateFromMeta and getMetaFromState, and damageDropped and getSubBlocks
 * reuse those numbers for items. Constructor flags set the rest: isMultiLayer adds a translucent
 * pass, isShining lights that pass, and dropCobble swaps the dropped item.
 */
package net.renmevik.recookiecaves.block

import java.util.Random

import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.Entity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.Explosion
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraftforge.client.MinecraftForgeClient
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.block.base.BaseBlock
import net.renmevik.recookiecaves.variant.StoneVariant

open class StoneVariantBlock(name: String, private val isMultiLayer: Boolean = false, private val isShining: Boolean = false, private val dropCobble: Boolean = false) :
		BaseBlock(name, Material.ROCK) {
	companion object {
		/**
		 * One property object shared by every instance; createBlockState rebuilds it if it reads
		 * null.
		 */
		var VARIANT: PropertyEnum<StoneVariant>? = PropertyEnum.create("variant", StoneVariant::class.java)
	}

	init {
		defaultState = blockState.baseState.withProperty(VARIANT!!, StoneVariant.CLAYSTONE)
		// Harvest level of each variant equals its metadata
		for (meta in StoneVariant.values().indices)
			setHarvestLevel("pickaxe", meta, getStateFromMeta(meta))
	}

	override fun quantityDropped(state: IBlockState, fortune: Int, random: Random): Int {
		// Smooth stone drops nothing a quarter of the time
		if (state.block == BlockRegistry.SMOOTH_STONE && random.nextFloat() > 0.75f)
			return 0

		return 1
	}

	override fun canEntityDestroy(state: IBlockState, world: IBlockAccess, pos: BlockPos, entity: Entity): Boolean {
		// Mob-proof variants refuse destruction by any entity; the others allow it.
		return !state.getValue(VARIANT!!).mobProof
	}

	override fun getItemDropped(state: IBlockState, rand: Random, fortune: Int): Item {
		// Cobble still carries the variant's metadata, because damageDropped applies to whichever
		// item is chosen here.
		return Item.getItemFromBlock(if (dropCobble) {
			BlockRegistry.COBBLE_STONE
		} else {
			this
		})
	}

	override fun getBlockHardness(blockState: IBlockState, worldIn: World, pos: BlockPos): Float {
		return blockState.getValue(VARIANT!!).hardness
	}

	override fun getExplosionResistance(world: World, pos: BlockPos, exploder: Entity?, explosion: Explosion): Float {
		// Reads the state at pos from the world, since no state is passed in.
		var state = world.getBlockState(pos)
		return state.getValue(VARIANT!!).resistance
	}

	@SideOnly(Side.CLIENT)
	override fun getBlockLayer(): BlockRenderLayer {
		// Reports only the primary layer; canRenderInLayer decides which passes draw the block.
		return if (isMultiLayer) {
			BlockRenderLayer.TRANSLUCENT
		} else {
			BlockRenderLayer.SOLID
		}
	}

	@SideOnly(Side.CLIENT)
	override fun getPackedLightmapCoords(state: IBlockState, source: IBlockAccess, pos: BlockPos): Int {
		if (!isShining) return super.getPackedLightmapCoords(state, source, pos)

		// For shining blocks, 13 is the minimum block light given to getCombinedLight in the
		// translucent pass, so the overlay glows in the dark while the solid pass keeps the real
		// light.
		val lightValue = if (MinecraftForgeClient.getRenderLayer() == BlockRenderLayer.TRANSLUCENT) {
			13
		} else {
			0
		}
		return source.getCombinedLight(pos, lightValue)
	}

	override fun canRenderInLayer(state: IBlockState, layer: BlockRenderLayer): Boolean {
		// Solid always draws; translucent is added only for multi-layer blocks, giving a base plus
		// an overlay.
		return layer == BlockRenderLayer.SOLID || layer == BlockRenderLayer.TRANSLUCENT && isMultiLayer
	}

	override fun getLightValue(state: IBlockState, world: IBlockAccess, pos: BlockPos): Int {
		return if (isShining) 1 else 0
	}

	override fun damageDropped(state: IBlockState): Int {
		// Matches getMetaFromState and getSubBlocks, so a variant's item and its block share one
		// number.
		return state.getValue(VARIANT!!).meta
	}

	override fun getSubBlocks(itemIn: CreativeTabs, items: NonNullList<ItemStack>) {
        StoneVariant.values().forEach { items.add(ItemStack(this, 1, it.meta)) }
	}

	override fun getStateFromMeta(meta: Int): IBlockState {
        return this.defaultState.withProperty(VARIANT!!, StoneVariant.byMetadata(meta))
	}

    override fun getMetaFromState(state: IBlockState): Int {
        return state.getValue(VARIANT!!).meta
    }

	override fun createBlockState(): BlockStateContainer? {
		if (VARIANT == null)
			VARIANT = PropertyEnum.create("variant", StoneVariant::class.java)

		return BlockStateContainer(this, VARIANT!!)
	}
}
