// Stand-in for Minecraft's lightning bolt (net.minecraft.entity.effect), for this mod's build.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        // No fire, unlike Minecraft.
        super(world);
        setPosition(x, y, z);
    }
}
