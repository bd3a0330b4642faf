/*
 * Forge classic fluid block that takes its registry and unlocalized names from its fluid, adds
 * itself to BlockRegistry.BLOCKS and disables statistics for itself.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.material.Material
import net.minecraftforge.fluids.BlockFluidClassic
import net.minecraftforge.fluids.Fluid
import net.renmevik.recookiecaves.BlockRegistry

open class BaseFluidBlock(fluid: Fluid, material: Material) : BlockFluidClassic(fluid, material) {
	init {
		this.setRegistryName("recookiecaves", fluid.name)
		this.setUnlocalizedName(fluid.name)
		BlockRegistry.BLOCKS.add(this)

		this.disableStats()
	}
}
