/*
 * Lists stone variants with metadata, name, mining level, hardness, resistance and mobProof flag;
 * byMetadata maps metadata back to a variant.
 */
package net.renmevik.recookiecaves.variant

import net.minecraft.util.IStringSerializable

enum class StoneVariant(val meta: Int, private val variant: String, val miningLevel: Int, val hardness: Int, val resistance: Int, val mobProof: Boolean): IStringSerializable {
    CLAYSTONE(0, "claystone", 0, 5, 3600000, false),
    DOLOMITE(1, "dolomite", 1, 10, 3600000, false),
    MARBLE(2, "marble", 2, 15, 3600000, true),
    BASALT(3, "basalt", 3, 20, 3600000, true),
    RHYOLITE(4, "rhyolite", 4, 30, 3600000, true),
    VERITIUM(5, "veritium", 5, 100, 3600000, true);

    override fun func_176610_l(): String {
        return this.variant
    }

    companion object {
        /**
         * Places each variant at the index equal to its meta, so types is indexed by meta.
         */
        private val types = values().apply { forEach { type -> this[type.meta] = type } }

        fun byMetadata(meta: Int): StoneVariant {
            // Metadata outside 0..5 falls back to CLAYSTONE, e.g. byMetadata(-1).
            return types[when {
                meta < 0 || meta >= types.size -> 0
                else -> meta
            }]
        }
    }
}
