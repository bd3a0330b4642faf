// Stand-in for Minecraft's BlockRenderLayer (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
