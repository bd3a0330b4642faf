// Stand-in for Minecraft's player abilities (net.minecraft.entity.player), for this mod's build.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean disableDamage;
    public boolean field_75100_b;
    public boolean allowFlying;
    public boolean field_75098_d;
    public boolean allowEdit = true;
}
