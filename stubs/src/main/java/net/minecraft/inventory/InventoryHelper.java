// Stand-in for Minecraft's item-dropping helper (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import java.util.Random;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    // Spawns the stack as dropped items (pieces of 10 to 30) near the point; the stack ends empty.
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        Random rand = world.field_73012_v;
        double dx = rand.nextFloat() * 0.8 + 0.1, dy = rand.nextFloat() * 0.8 + 0.1, dz = rand.nextFloat() * 0.8 + 0.1;
        while (!stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack.splitStack(rand.nextInt(21) + 10));
            item.field_70159_w = rand.nextGaussian() * 0.05;
            item.motionY = rand.nextGaussian() * 0.05 + 0.2;
            item.field_70179_y = rand.nextGaussian() * 0.05;
            world.spawnEntity(item);
        }
    }
}
