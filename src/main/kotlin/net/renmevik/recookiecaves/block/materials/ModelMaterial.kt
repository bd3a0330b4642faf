package net.renmevik.recookiecaves.block.materials

import net.minecraft.block.material.MapColor
import net.minecraft.block.material.Material

/**
 * Material of the blocks drawn as models rather than full cubes, so it is never opaque.
 */
object ModelMaterial : Material(MapColor.IRON) {
    /**
     * Always false, whatever the base Material would report for this map colour.
     */
    override fun isOpaque(): Boolean = false
}
