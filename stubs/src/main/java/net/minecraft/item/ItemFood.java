// Stand-in for Minecraft's ItemFood (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
    }

    public int getHealAmount(ItemStack stack) { return healAmount; }
    public float getSaturationModifier(ItemStack stack) { return saturationModifier; }
    // The host lets a player finish eating whatever their hunger, so this changes nothing here.
    public ItemFood setAlwaysEdible() { return this; }

    // Eating finished: a player is fed; the stack loses one.
    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            player.addFood(getHealAmount(stack), getSaturationModifier(stack));
        }
        stack.shrink(1);
        return stack;
    }
}
