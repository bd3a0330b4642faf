/*
 * Lists mushroom variants with their metadata, serialized name and light level, which defaults to
 * 1 for every entry; byMetadata maps metadata back to a variant.
 */
package net.renmevik.recookiecaves.variant

import net.minecraft.util.IStringSerializable

enum class MushroomVariant(val meta: Int, private val variant: String, val light: Int = 1): IStringSerializable {
    SINGLE_SMALL(0, "single_small"),
    SINGLE_SMALL_SKEW(1, "single_small_skew"),
    SINGLE_NORMAL(2, "single_normal"),
    SINGLE_LARGE(3, "single_large"),
    MULTIPLE_SMALL(4, "multiple_small"),
    MULTIPLE_NORMAL(5, "multiple_normal"),
    MULTIPLE_LARGE(6, "multiple_large");

    override fun func_176610_l(): String = variant

    companion object {
        val types = values().apply { forEach { type -> this[type.meta] = type } }
        /**
         * Metadata outside 0..6 falls back to index 0, e.g. byMetadata(9) returns SINGLE_SMALL.
         */
        fun byMetadata(meta: Int): MushroomVariant = types[if (meta < 0 || meta >= types.size) 0 else meta]
    }
}
