// Stand-in for Minecraft's ItemFood (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }

    public ItemFood(int amount, boolean isWolfFood) { this(amount, 0.6f, isWolfFood); }

    public int getHealAmount(ItemStack stack) { return healAmount; }
    public float getSaturationModifier(ItemStack stack) { return saturationModifier; }
    public boolean isWolfsFavoriteMeat() { return isWolfsFavoriteMeat; }
    public ItemFood setAlwaysEdible() { alwaysEdible = true; return this; }

    // Eating finished: a player is fed; the stack loses one.
    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            player.addFood(getHealAmount(stack), getSaturationModifier(stack));
            onFoodEaten(stack, world, player);
        }
        stack.shrink(1);
        return stack;
    }

    protected void onFoodEaten(ItemStack stack, World world, EntityPlayer player) { }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 32; }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.getHeldItem(hand);
        return new ActionResult<>(player.canEat(alwaysEdible) ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, stack);
    }
}
