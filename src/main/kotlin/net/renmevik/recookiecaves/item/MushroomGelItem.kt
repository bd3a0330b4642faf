/*
 * Defines an always-edible food (1 hunger, 1.0 saturation) that applies a fixed list of potion
 * effects when eaten. It registers itself in ItemRegistry.ITEMS when built. The tooltip follows
 * the vanilla potion layout: one coloured line per effect, then the attribute modifiers those
 * effects add, gathered during the first pass.
 */
package net.renmevik.recookiecaves.item

import java.util.ArrayList

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.item.ItemFood
import net.minecraft.item.ItemStack
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.util.Tuple
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.translation.I18n
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.renmevik.recookiecaves.CreativeTab
import net.renmevik.recookiecaves.ItemRegistry

/**
 * The effects act as templates that are copied each time the item is eaten.
 */
class MushroomGelItem(name: String, private vararg val effects: PotionEffect) : ItemFood(1, 1.0f, false) {
    init {
        setRegistryName("recookiecaves", name)
        setCreativeTab(CreativeTab)
        setUnlocalizedName(name)
        hasSubtypes = true
        setMaxDamage(0)
        setAlwaysEdible()
        ItemRegistry.ITEMS.add(this)
    }

    override fun onItemUseFinish(stack: ItemStack, worldIn: World, entityLiving: EntityLivingBase): ItemStack {
        val useStack = super.onItemUseFinish(stack, worldIn, entityLiving)
        // The effects are applied only on the server; the client gets the stack that super
        // returns, with the item already eaten.
        if(worldIn.isRemote) return useStack

        for (effect in effects)
        {
            // Copying the effect means the ticking effect on the entity never changes the
            // template, so each meal starts at the full duration.
            entityLiving.addPotionEffect(PotionEffect(effect))
        }
        return useStack
    }

    @SideOnly(Side.CLIENT)
    override fun addInformation(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        val attributeModifiers = ArrayList<Tuple<String, AttributeModifier>>();
        for (effect in effects) {
            // The predicate trims spaces and control characters from both ends, the same as
            // String.trim.
            var effectText = I18n.translateToLocal(effect.getEffectName()).trim { it <= ' ' }

            val potion = effect.potion
            val modifiers = potion.attributeModifierMap
            if (!modifiers.isEmpty()) {
                for ((key, attributeModifier) in modifiers) {
                    // The amount is scaled by the effect's amplifier, so an amplifier above 0
                    // shows a stronger modifier than the potion's base value.
                    attributeModifiers.add(Tuple(key.name, AttributeModifier(attributeModifier.name, potion.getAttributeModifierAmount(effect.amplifier, attributeModifier), attributeModifier.operation)));
                }
            }

            if (effect.amplifier > 0) {
                effectText = effectText + " " + I18n.translateToLocal("potion.potency." + effect.amplifier).trim { it <= ' ' }
            }

            // The duration is in ticks, so the time is shown only for effects lasting longer than
            // one second.
            if (effect.duration > 20) {
                effectText = "$effectText (${Potion.getPotionDurationString(effect, 1.0f)})"
            }

            // Harmful effects are shown in red and all others in blue.
            if (potion.isBadEffect) {
                tooltip.add(TextFormatting.RED.toString() + effectText)
            } else {
                tooltip.add(TextFormatting.BLUE.toString() + effectText)
            }
        }
        if (!attributeModifiers.isEmpty()) {
            // A blank line separates the effect lines from the modifier section.
            tooltip.add("")
            tooltip.add(TextFormatting.DARK_PURPLE.toString() + I18n.translateToLocal("potion.whenDrank"))
            for ((key, attributeModifier) in attributeModifiers.map { it.getFirst() to it.getSecond() }) {
                val amount = attributeModifier.amount
                var shownAmount: Double
                // Operations 1 and 2 are multiplicative and shown as percentages, so 0.2 becomes
                // 20. Operation 0 is shown unchanged.
                shownAmount = if (attributeModifier.operation != 1 && attributeModifier.operation != 2) {
                    attributeModifier.amount
                } else {
                    attributeModifier.amount * 100.0
                }

                // The sign picks the plus or take key, and a modifier of exactly zero adds no
                // line.
                if (amount > 0.0) {
                    tooltip.add(TextFormatting.BLUE.toString() + I18n.translateToLocalFormatted("attribute.modifier.plus." + attributeModifier.operation, ItemStack.DECIMALFORMAT.format(shownAmount), I18n.translateToLocal("attribute.name.$key")))
                } else if (amount < 0.0) {
                    // The value is negated so the take line shows a positive number; -0.15 with
                    // operation 2 becomes -15 and then 15.
                    shownAmount = shownAmount * -1.0
                    tooltip.add(TextFormatting.RED.toString() + I18n.translateToLocalFormatted("attribute.modifier.take." + attributeModifier.operation, ItemStack.DECIMALFORMAT.format(shownAmount), I18n.translateToLocal("attribute.name.$key")))
                }
            }
        }
    }
}
