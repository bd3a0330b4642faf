/*
 * Builds a stair block from a given state, gives it its name and creative tab, sets hardness,
 * resistance and pickaxe level, and adds it to BlockRegistry.BLOCKS during construction. The
 * secondary constructor takes those three numbers from a StoneVariant.
 */
package net.renmevik.recookiecaves.block.base

import net.minecraft.block.BlockStairs
import net.minecraft.block.state.IBlockState
import net.renmevik.recookiecaves.BlockRegistry
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.variant.StoneVariant

class BaseStairs(name: String, state: IBlockState, miningLevel: Int, hardness: Int, resistance: Int) : BlockStairs(state) {

    init {
        this.setRegistryName("recookiecaves", name)
        this.func_149647_a(CreativeTab)
        this.func_149663_c(name)
        this.field_149783_u = true

        // Each construction adds a new entry, so building the same stair twice puts two blocks in
        // the list.
        BlockRegistry.BLOCKS.add(this)

        this.func_149711_c(hardness.toFloat())
        this.setHarvestLevel("pickaxe", miningLevel)
        this.func_149752_b(resistance.toFloat())
    }

    constructor(name: String, state: IBlockState, variant: StoneVariant) :
            this(name, state, variant.miningLevel, variant.hardness, variant.resistance)
}
