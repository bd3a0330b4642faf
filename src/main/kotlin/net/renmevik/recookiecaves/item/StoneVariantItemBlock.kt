package net.renmevik.recookiecaves.item

import java.util.Locale

import net.minecraft.block.Block
import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.variant.StoneVariant

/**
 * Appends "." and the lower-case variant name to the block's key, one key per variant, as
 * ItemSlab does.
 */
class StoneVariantItemBlock(block: Block) : VariantItemBlock(block) {
    override fun getUnlocalizedName(stack: ItemStack): String {
        // The damage passes through VariantItemBlock.getMetadata unchanged, so it alone picks the
        // variant name.
        val type = StoneVariant.byMetadata(stack.metadata)
        return super.getUnlocalizedName() + '.' + type.toString().lowercase(Locale.getDefault())
    }
}
