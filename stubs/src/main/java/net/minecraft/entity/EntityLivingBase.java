// Stand-in for Minecraft's living entity (net.minecraft.entity), for this mod's build.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private static final DamageSource FALL = new DamageSource("fall");
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private float health;
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;

    public EntityLivingBase(World world) {
        super(world);
        health = getMaxHealth();
    }

    /**
     * A fixed 20 here; Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0f; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(health, getMaxHealth())); }

    @Override
    public boolean func_70089_S() { return !isDead && health > 0.0f; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S()) return false;
        super.func_70097_a(source, amount);
        // Health drops by the full amount here; Minecraft also applies armor, resistance, the hurt
        // cooldown and death handling.
        setHealth(health - amount);
        return true;
    }

    // Fall damage: a point per block past three (less with jump boost).
    @Override
    public void fall(float distance, float damageMultiplier) {
        PotionEffect jump = getActivePotionEffect(Potion.func_180142_b("minecraft:jump_boost"));
        int damage = (int) Math.ceil((distance - 3.0f - (jump == null ? 0 : jump.getAmplifier() + 1)) * damageMultiplier);
        if (damage > 0) func_70097_a(FALL, damage);
    }

    // A second effect of the same kind merges into the active one.
    public void addPotionEffect(PotionEffect effect) {
        PotionEffect active = activePotionsMap.get(effect.getPotion());
        // No applicability check here, unlike Minecraft, which ignores effects the entity cannot
        // take.
        if (active == null) activePotionsMap.put(effect.getPotion(), effect);
        else active.combine(effect);
    }

    public PotionEffect getActivePotionEffect(Potion potion) { return activePotionsMap.get(potion); }
    public Collection<PotionEffect> getActivePotionEffects() { return activePotionsMap.values(); }

    public ItemStack getHeldItem(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? mainHand : offHand; }
    public void setHeldItem(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }
    public ItemStack func_184614_ca() { return getHeldItem(EnumHand.MAIN_HAND); }
}
