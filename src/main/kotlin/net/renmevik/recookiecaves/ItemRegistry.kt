/*
 * Registers the mod's items with Forge and, on the client, points each item at its model. Both
 * handlers walk the same sources in the same order: BlockRegistry.BLOCKS, then
 * BlockRegistry.SLABS, then ITEMS. For each block, the block's class decides the item type or the
 * model string. registerModels looks items up from their blocks, so it depends on registerItems
 * having run first. The gels are built when the object is first touched.
 */
package net.renmevik.recookiecaves

import java.util.ArrayList

import net.minecraft.block.Block
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.item.Item
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ResourceLocation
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
import net.renmevik.recookiecaves.block.plushie.GenericPlushie
import net.renmevik.recookiecaves.item.ItemBlock
import net.renmevik.recookiecaves.item.MushroomGelItem
import net.renmevik.recookiecaves.item.StoneVariantItemBlock
import net.renmevik.recookiecaves.item.VariantItemBlock
import net.renmevik.recookiecaves.variant.StoneVariant

@Mod.EventBusSubscriber(modid = "recookiecaves")
object ItemRegistry {

    val ITEMS: ArrayList<Item> = ArrayList()

    /**
     * Each gel gets three effects. The !! makes object initialization throw if any lookup returns
     * null. A trailing 1, as on poison here, is the effect amplifier, one level above the default.
     */
    val GREEN_MUSHROOM_GEL = MushroomGelItem("green_mushroom_gel", PotionEffect(Potion.func_180142_b("minecraft:luck")!!, 500), PotionEffect(Potion.func_180142_b("minecraft:jump_boost")!!, 500), PotionEffect(Potion.func_180142_b("minecraft:poison")!!, 500, 1))
    val BLUE_MUSHROOM_GEL = MushroomGelItem("blue_mushroom_gel", PotionEffect(Potion.func_180142_b("minecraft:night_vision")!!, 1200), PotionEffect(Potion.func_180142_b("minecraft:water_breathing")!!, 1200), PotionEffect(Potion.func_180142_b("minecraft:wither")!!, 1200))
    val RED_MUSHROOM_GEL = MushroomGelItem("red_mushroom_gel", PotionEffect(Potion.func_180142_b("minecraft:strength")!!, 300), PotionEffect(Potion.func_180142_b("minecraft:regeneration")!!, 300), PotionEffect(Potion.func_180142_b("minecraft:slowness")!!, 300, 1))
    val PURPLE_MUSHROOM_GEL = MushroomGelItem("purple_mushroom_gel", PotionEffect(Potion.func_180142_b("minecraft:speed")!!, 600), PotionEffect(Potion.func_180142_b("minecraft:fire_resistance")!!, 600), PotionEffect(Potion.func_180142_b("minecraft:weakness")!!, 600))

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        for (block in BlockRegistry.BLOCKS) {
            // Branch order matters: a block that matches several checks takes the first one.
            // Anything unmatched gets a VariantItemBlock.
            if (block is StoneVariantBlock || block is BaseWall) {
                event.registry.register(StoneVariantItemBlock(block))
            } else if (block is BaseStairs) {
                event.registry.register(ItemBlock(block))
            } else if (block is GenericPlushie) {
                val itemBlock = ItemBlock(block)
                // The stack renderer is attached only when the proxy reports a client run, so on
                // other runs the plushie item is registered without it.
                if (Core.proxy.isClientRun) {
                    itemBlock.setTileEntityItemStackRenderer(PlushieItemStackRenderer)
                }
                event.registry.register(itemBlock)
            } else {
                event.registry.register(VariantItemBlock(block))
            }
        }

        // Slabs come from a separate list and supply their own item block.
        for (slab in BlockRegistry.SLABS) {
            event.registry.register(slab.getItemBlock())
        }

        // Stand-alone items are registered last, after every block-backed item.
        for (item in ITEMS) {
            event.registry.register(item)
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    fun registerModels(event: ModelRegistryEvent) {
        for (block in BlockRegistry.BLOCKS) {
            // Stone variant blocks and walls each get one model per StoneVariant constant, keyed
            // by the constant's meta and named by its enum name.
            if (block is StoneVariantBlock) {
                for (type in StoneVariant.values()) {
                    setModelResourceLocation(block, "variant=${type.name}", type.meta)
                }
            } else if (block is BaseWall) {
                for (type in StoneVariant.values()) {
                    setModelResourceLocation(block, "variant=${type.name}", type.meta)
                }
            } else if (block is BaseStairs) {
                // Stairs have a single item model at meta 0, taken from the east-facing, bottom,
                // straight block state.
                setModelResourceLocation(block, "facing=east,half=bottom,shape=straight", 0)
            } else {
                // Everything else, plushies included, uses the plain inventory model at meta 0.
                setModelResourceLocation(block, "inventory", 0)
            }
        }

        for (slab in BlockRegistry.SLABS) {
            for (type in StoneVariant.values()) {
                // Only the half slab's item gets models, one bottom-half state per variant.
                setModelResourceLocation(slab.halfSlab, "half=bottom,variant=${type.name}", type.meta)
            }
        }

        for (item in ITEMS) {
            setModelResourceLocation(item)
        }

        // Here the fluid block's item exists, so its mesh goes to that item.
        FluidsInit.registerFluidMeshesAndStates()
    }

    /**
     * Maps one meta of a block's item to a blockstate variant. The !! throws for a block without a
     * registry name. The item is looked up from the block, so it must already be registered.
     */
    private fun setModelResourceLocation(block: Block, variant: String, meta: Int) {
        val registryName: ResourceLocation = block.registryName!!
        val resourceLocation = ModelResourceLocation(registryName, variant)
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), meta, resourceLocation)
    }

    /**
     * Item-only overload: always meta 0 with the inventory variant.
     */
    private fun setModelResourceLocation(item: Item) {
        val registryName: ResourceLocation = item.registryName!!
        val resourceLocation = ModelResourceLocation(registryName, "inventory")
        ModelLoader.setCustomModelResourceLocation(item, 0, resourceLocation)
    }
}
