// Stand-in for Minecraft's explosion (net.minecraft.world), for this mod's build.
package net.minecraft.world;

import net.minecraft.entity.Entity;

/**
 * Data only; Minecraft's Explosion also applies the blast.
 */
public class Explosion {
    public final World world;
    public final double x, y, z;
    public final float size;
    public final Entity exploder;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }
}
