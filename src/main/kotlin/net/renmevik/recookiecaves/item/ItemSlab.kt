/*
 * Defines the slab item built from the half and double blocks of a Slab. It has one subtype per
 * stone variant, picked by the stack's metadata.
 */
package net.renmevik.recookiecaves.item

import java.util.Locale

import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.block.Slab
import net.renmevik.recookiecaves.variant.StoneVariant

class ItemSlab(slab: Slab) : net.minecraft.item.ItemSlab(slab.halfSlab, slab.halfSlab, slab.doubleSlab)
{

    init {
        setRegistryName(slab.halfSlab.registryName)
        this.hasSubtypes = true
        setMaxDamage(0)
    }


    /**
     * Passing the damage through as metadata lets each subtype's stack place its matching variant.
     */
    override fun getMetadata(damage: Int): Int {
        return damage
    }

    override fun getUnlocalizedName(stack: ItemStack): String {
        val type = StoneVariant.byMetadata(stack.metadata)
        // Appends the variant's name in lowercase to the base key, giving one name per variant.
        return super.getUnlocalizedName() + '.' + type.toString().lowercase(Locale.getDefault())
    }
}
