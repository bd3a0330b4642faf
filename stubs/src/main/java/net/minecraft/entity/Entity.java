// Stand-in for Minecraft's Entity (net.minecraft.entity), for this mod's build.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Abstract in Minecraft, concrete in this stub.
 */
public class Entity implements ICommandSender {
    private static int nextEntityID;

    private int entityId = nextEntityID++;
    private World world;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, motionY, field_70179_y;
    public float rotationYaw;
    public boolean isDead;
    private boolean sneaking;

    public Entity(World world) { this.world = world; }

    public World getWorld() { return world; }
    public void setWorld(World world) { this.world = world; }
    public int getEntityId() { return entityId; }

    public void setPosition(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public boolean isSneaking() { return sneaking; }

    public boolean func_70089_S() { return !isDead; }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    // Landing after a fall (Block.onFallenUpon); only living entities get hurt.
    public void fall(float distance, float damageMultiplier) { }

    // South, west, north, east for yaw 0, 90, 180, 270.
    public EnumFacing func_174811_aO() {
        return EnumFacing.func_176731_b((int) Math.floor(rotationYaw * 4.0f / 360.0f + 0.5) & 3);
    }

    /**
     * The simple class name here; Minecraft gives the custom name, else the translated entity type
     * name.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public void func_145747_a(ITextComponent component) { }
    public boolean canUseCommand(int permLevel, String commandName) { return permLevel <= 2; }
}
