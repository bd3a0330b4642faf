/*
 * Holds the mod's fluid list. Core's init block calls init, which registers each fluid with Forge
 * and then adds a bucket for it. registerFluidMeshesAndStates runs client-side model setup: for
 * each fluid, it finds the block registered under the fluid's name in this mod's namespace. It
 * then points both that block's states and its item at a single "fluid" model variant.
 */
package net.renmevik.recookiecaves

import java.awt.Color
import java.util.ArrayList

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.client.renderer.block.statemap.StateMapperBase
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fluids.FluidRegistry
import net.renmevik.recookiecaves.block.base.BaseFluidBlock
import net.renmevik.recookiecaves.fluid.BaseFluid

object FluidsInit {

	val FLUIDS = ArrayList<Fluid>()

	val RADIOACTIVE_WASTE = BaseFluid("radioactive_waste", Color(55, 235, 52))

	fun init() {
		for(fluid in FLUIDS) {
			FluidRegistry.registerFluid(fluid)
			FluidRegistry.addBucketForFluid(fluid)
		}
	}

	fun registerFluidMeshesAndStates() {
		for(fluid in FLUIDS) {
			val location = ResourceLocation(Core.MOD_ID, fluid.name)
			// The lookup uses the fluid's name, so each fluid needs a BaseFluidBlock registered
			// under that same name. If the block is missing or of another type, the cast throws.
			val block = Block.field_149771_c.func_82594_a(location) as BaseFluidBlock

			ModelLoader.setCustomMeshDefinition(Item.func_150898_a(block), { ModelResourceLocation(location, "fluid")})

			// The mapper returns one location for every block state, so every state of the fluid
			// block uses one model.
			ModelLoader.setCustomStateMapper(block, object : StateMapperBase() {
				override fun func_178132_a(state: IBlockState): ModelResourceLocation {
					return ModelResourceLocation(location, "fluid")
				}
			})
		}
	}
}
