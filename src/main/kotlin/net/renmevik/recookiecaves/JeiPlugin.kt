/*
 * Makes JEI treat the item of each stalactite and coloured mushroom block as a single entry. It
 * does this by registering one shared interpreter that ignores the stack for each of the eleven
 * items. Every call reads a block field from BlockRegistry.
 */
package net.renmevik.recookiecaves

import mezz.jei.api.IModPlugin
import mezz.jei.api.ISubtypeRegistry
import mezz.jei.api.JEIPlugin

import net.minecraft.item.Item

/**
 * The annotation is how JEI finds this class and loads it as a plugin.
 */
@JEIPlugin
class JeiPlugin : IModPlugin {
    override fun registerItemSubtypes(subtypeRegistry: ISubtypeRegistry) {
        // Returns the same constant string for any stack, so all metadata forms of an item share
        // one subtype key.
        val subTypeNullifier = ISubtypeRegistry.ISubtypeInterpreter { "" }
        // This must run after the blocks are registered.
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.CLAYSTONE_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.DOLOMITE_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.MARBLE_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.BASALT_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.RHYOLITE_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.VERITIUM_STALACTITE), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.ICE_STALACTITE), subTypeNullifier)

        // The four mushroom blocks get the same interpreter as the stalactites above.
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.GREEN_MUSHROOM), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.BLUE_MUSHROOM), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.RED_MUSHROOM), subTypeNullifier)
        subtypeRegistry.registerSubtypeInterpreter(Item.func_150898_a(BlockRegistry.PURPLE_MUSHROOM), subTypeNullifier)
    }
}
