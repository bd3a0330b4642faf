/*
 * Builds the item form of a block, reusing the block's registry name.
 */
package net.renmevik.recookiecaves.item

import net.minecraft.block.Block

class ItemBlock(block: Block) : net.minecraft.item.ItemBlock(block)
{
    init {
        setRegistryName(block.registryName)
    }
}
