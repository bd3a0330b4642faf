/*
 * When Forge fires its item registry event, this object registers one item block for each block in
 * BlockRegistry.BLOCKS, with the wrapper type chosen by the block's kind. It then registers each
 * slab's own item block and every entry in ITEMS. On the client, registerModels walks the same
 * lists in the same way and binds a model to each item and meta value. The variant names and metas
 * it uses have to match what the item blocks produce. The four mushroom gels are defined here with
 * their potion effects.
 */
package net.renmevik.recookiecaves

import net.minecraft.block.Block
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.item.Item
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraftforge.client.event.ModelRegistryEvent
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.block.StoneVariantBlock
import net.renmevik.recookiecaves.block.base.BaseStairs
import net.renmevik.recookiecaves.block.base.BaseWall
import net.renmevik.recookiecaves.item.ItemBlock
import net.renmevik.recookiecaves.item.MushroomGelItem
import net.renmevik.recookiecaves.item.StoneVariantItemBlock
import net.renmevik.recookiecaves.item.VariantItemBlock
import net.renmevik.recookiecaves.variant.StoneVariant

@Mod.EventBusSubscriber(modid = Core.MOD_ID)
object ItemRegistry {

	/**
	 * Both handlers read this list only when their event fires, so an item added after that is
	 * neither registered nor modelled.
	 */
	val ITEMS = ArrayList<Item>()

	/**
	 * Each gel carries three effects. Durations are in ticks, so 500 is 25 seconds at 20 ticks per
	 * second, and the third effect is at amplifier 1, which is level II. The !! throws when
	 * ItemRegistry is first used if a potion name does not resolve.
	 */
	val GREEN_MUSHROOM_GEL = MushroomGelItem("green_mushroom_gel", arrayOf(
			PotionEffect(Potion.func_180142_b("minecraft:luck")!!, 500),
			PotionEffect(Potion.func_180142_b("minecraft:jump_boost")!!, 500),
			PotionEffect(Potion.func_180142_b("minecraft:poison")!!, 500, 1)
	))

	val BLUE_MUSHROOM_GEL = MushroomGelItem("blue_mushroom_gel", arrayOf(
			PotionEffect(Potion.func_180142_b("minecraft:night_vision")!!, 1200),
			PotionEffect(Potion.func_180142_b("minecraft:water_breathing")!!, 1200),
			PotionEffect(Potion.func_180142_b("minecraft:wither")!!, 1200)
	))

	val RED_MUSHROOM_GEL = MushroomGelItem("red_mushroom_gel", arrayOf(
			PotionEffect(Potion.func_180142_b("minecraft:strength")!!, 300),
			PotionEffect(Potion.func_180142_b("minecraft:regeneration")!!, 300),
			PotionEffect(Potion.func_180142_b("minecraft:slowness")!!, 300, 1)
	))

	val PURPLE_MUSHROOM_GEL = MushroomGelItem("purple_mushroom_gel", arrayOf(
			PotionEffect(Potion.func_180142_b("minecraft:speed")!!, 600),
			PotionEffect(Potion.func_180142_b("minecraft:fire_resistance")!!, 600),
			PotionEffect(Potion.func_180142_b("minecraft:weakness")!!, 600)
	))

	@SubscribeEvent
	fun registerItems(event: RegistryEvent.Register<Item>) {
		for(block in BlockRegistry.BLOCKS) {

			// The branches are checked in order, so a block matching more than one kind takes the
			// first. Walls share the stone-variant item block, and any block not listed falls
			// through to VariantItemBlock.
			when(block) {
				is StoneVariantBlock -> event.registry.register(StoneVariantItemBlock(block))
				is BaseWall -> event.registry.register(StoneVariantItemBlock(block))
				is BaseStairs -> event.registry.register(ItemBlock(block))
				else -> event.registry.register(VariantItemBlock(block))
			}

		}

		// Slabs come with their own item block, so they are registered as they are instead of
		// being wrapped here.
		for(slab in BlockRegistry.SLABS) {
			event.registry.register(slab.itemBlock)
		}

		for(item in ITEMS) {
			event.registry.register(item)
		}
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	fun registerModels(event: ModelRegistryEvent) {
		for (block in BlockRegistry.BLOCKS) {
			// These branches mirror registerItems. Stone-variant blocks and walls get one model
			// per StoneVariant, keyed by its meta. Stairs use a single fixed blockstate string at
			// meta 0, and any other block uses "inventory" at meta 0.
			when(block) {
				is StoneVariantBlock -> {
					for (type in StoneVariant.values()) {
						setModelResourceLocation(block, "variant=" + type.name, type.meta)
					}
				}
				is BaseWall -> {
					for (type in StoneVariant.values()) {
						setModelResourceLocation(block, "variant=" + type.name, type.meta)
					}
				}
				is BaseStairs -> setModelResourceLocation(block, "facing=east,half=bottom,shape=straight", 0)
				else -> setModelResourceLocation(block, "inventory", 0)
			}
		}

		for(slab in BlockRegistry.SLABS) {
			// Only the half slab gets item models, each drawn from its bottom-half state for that
			// variant.
			for(type in StoneVariant.values()) {
				setModelResourceLocation(slab.halfSlab, "half=bottom,variant=" + type.name, type.meta)
			}
		}

		for(item in ITEMS) {
			setModelResourceLocation(item)
		}
	}

	private fun setModelResourceLocation(block: Block, variant: String, meta: Int) {
		// The !! throws if the block was never given a registry name, so blocks must be named
		// before models are registered.
		val registryName = block.registryName!!
		val resourceLocation = ModelResourceLocation(registryName, variant)
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), meta, resourceLocation)
	}

	private fun setModelResourceLocation(item: Item) {
		val registryName = item.registryName!!
		// Plain items always get the "inventory" model at meta 0.
		ModelLoader.setCustomModelResourceLocation(item, 0, ModelResourceLocation(registryName, "inventory"))
	}
}
