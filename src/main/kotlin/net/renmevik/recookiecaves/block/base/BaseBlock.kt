/*
 * Base for mod blocks: each construction names it under the recookiecaves namespace, sets the
 * mod's creative tab and appends it to BlockRegistry.BLOCKS, and getMobilityFlag stops pistons
 * from pushing it.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.Block
import net.minecraft.block.material.EnumPushReaction
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.CreativeTab

open class BaseBlock(name: String, material: Material) : Block(material) {
	init {
		setRegistryName("recookiecaves", name)

		setCreativeTab(CreativeTab)
		setUnlocalizedName(name)

		BlockRegistry.BLOCKS.add(this)
	}

	override fun getMobilityFlag(state: IBlockState): EnumPushReaction {
		return EnumPushReaction.BLOCK
	}
}
