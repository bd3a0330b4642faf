/*
 * Pairs a half and a double BaseSlab built from one name, which differ only in what func_176552_j
 * returns. Both are linked to the half slab. Each Slab adds itself to BlockRegistry.SLABS as soon
 * as it is constructed.
 */
package net.renmevik.recookiecaves.block

import net.minecraft.item.Item
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.block.base.BaseSlab
import net.renmevik.recookiecaves.item.ItemSlab

class Slab(val name: String) {

    val halfSlab: BaseSlab
    val doubleSlab: BaseSlab

    init {
        halfSlab = object : BaseSlab("${name}_half") {
            override fun func_176552_j(): Boolean {
                return false
            }
        }
        doubleSlab = object : BaseSlab("${name}_double") {
            override fun func_176552_j(): Boolean {
                return true
            }
        }

        halfSlab.setBlock(halfSlab)
        doubleSlab.setBlock(halfSlab)

        BlockRegistry.SLABS.add(this)
    }

    fun getItemBlock(): Item {
        // Each call builds a new ItemSlab.
        return ItemSlab(this)
    }
}
