package net.renmevik.recookiecaves.item

import net.minecraft.block.Block
import net.minecraft.item.ItemBlock

/**
 * Item block whose damage is the metadata of the block it places, registered under the block's
 * name.
 */
open class VariantItemBlock(block: Block) : ItemBlock(block) {
    init {
        setRegistryName(block.registryName)
        // With subtypes on, stacks of different damage count as distinct items.
        hasSubtypes = true
    }

    override fun getMetadata(damage: Int): Int {
        return damage
    }
}
