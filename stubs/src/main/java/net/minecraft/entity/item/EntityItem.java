// Stand-in for Minecraft's dropped item entity (net.minecraft.entity.item), for this mod's build.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private float health = 5;

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        setPosition(x, y, z);
        rotationYaw = (float) (Math.random() * 360.0);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }

    // Damage wears a dropped item down; at 0 health it is gone.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every source wears it here; Minecraft spares a nether star from explosions and ignores
        // invulnerable items.
        health -= amount;
        if (health <= 0) isDead = true;
        return false;
    }

    @Override
    public String toString() { return "EntityItem[" + item + " at " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]"; }
}
