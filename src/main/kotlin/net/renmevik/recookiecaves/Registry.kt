/*
 * Adds a smelting recipe for each stone variant and registers the mod's stones and mushroom gels
 * under shared ore dictionary names, all driven by a single init call.
 */
package net.renmevik.recookiecaves

import net.minecraft.item.ItemStack
import net.minecraftforge.fml.common.registry.GameRegistry
import net.minecraftforge.oredict.OreDictionary
import net.renmevik.recookiecaves.variant.StoneVariant

object Registry {
    fun init() {
        // Both steps read registry entries, so init must run after the blocks and items exist.
        initRecipes()
        initOreDictionaries()
    }

    private fun initRecipes() {
        // Each variant smelts from its cobble form to its smooth form with the same meta, so
        // cobble meta 2 gives smooth meta 2, granting 0.1 experience.
        for (variant in StoneVariant.values())
            GameRegistry.addSmelting(
                ItemStack(BlockRegistry.COBBLE_STONE, 1, variant.meta),
                ItemStack(BlockRegistry.SMOOTH_STONE, 1, variant.meta),
                0.1f)
    }

    private fun initOreDictionaries() {
        // Registering every variant under these common names lets any recipe asking for stone,
        // cobblestone or bricksStone take any of these blocks.
        for (variant in StoneVariant.values()) {
            OreDictionary.registerOre("stone", ItemStack(BlockRegistry.SMOOTH_STONE, 1, variant.meta))
            OreDictionary.registerOre("cobblestone", ItemStack(BlockRegistry.COBBLE_STONE, 1, variant.meta))
            OreDictionary.registerOre("bricksStone", ItemStack(BlockRegistry.STONE_BRICK, 1, variant.meta))
        }
        // All four gel colours count as slimeball, so recipes keyed on that name accept any of
        // them.
        OreDictionary.registerOre("slimeball", ItemStack(ItemRegistry.GREEN_MUSHROOM_GEL))
        OreDictionary.registerOre("slimeball", ItemStack(ItemRegistry.BLUE_MUSHROOM_GEL))
        OreDictionary.registerOre("slimeball", ItemStack(ItemRegistry.RED_MUSHROOM_GEL))
        OreDictionary.registerOre("slimeball", ItemStack(ItemRegistry.PURPLE_MUSHROOM_GEL))
    }
}
