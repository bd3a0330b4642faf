// Stand-in for Forge's Fluid (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import java.awt.Color;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps name, textures and color only; Forge's Fluid adds density, temperature, viscosity and its
 * block.
 */
public class Fluid {
    public static final int BUCKET_VOLUME = 1000;

    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    private final int color;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, Color color) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
        this.color = color.getRGB();
    }

    public String getName() { return fluidName; }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    @Override public String toString() { return "Fluid{" + fluidName + "}"; }
}
