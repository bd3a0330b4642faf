// Stand-in for Forge's Fluid (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import java.awt.Color;
import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Fluid {
    public static final int BUCKET_VOLUME = 1000;

    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    private final int color;
    protected int luminosity = 0, density = 1000, temperature = 300, viscosity = 1000;
    protected boolean isGaseous;
    protected Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, Color color) {
        this(fluidName, still, flowing, color.getRGB());
    }

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, int color) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
        this.color = color;
    }

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this(fluidName, still, flowing, 0xFFFFFFFF);
    }

    public String getName() { return fluidName; }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }

    public ResourceLocation getStill() { return still; }
    public ResourceLocation getFlowing() { return flowing; }
    // ARGB
    public int getColor() { return color; }

    public Fluid setLuminosity(int luminosity) { this.luminosity = luminosity; return this; }
    public Fluid setDensity(int density) { this.density = density; return this; }
    public Fluid setTemperature(int temperature) { this.temperature = temperature; return this; }
    public Fluid setViscosity(int viscosity) { this.viscosity = viscosity; return this; }
    public Fluid setGaseous(boolean isGaseous) { this.isGaseous = isGaseous; return this; }
    public int getLuminosity() { return luminosity; }
    public int getDensity() { return density; }
    public int getTemperature() { return temperature; }
    public int getViscosity() { return viscosity; }
    public boolean isGaseous() { return isGaseous; }

    // The fluid's world block, set by its block (BlockFluidClassic).
    public Fluid setBlock(Block block) {
        if (this.block == null || this.block == block) this.block = block;
        return this;
    }

    public Block getBlock() { return block; }
    public boolean canBePlacedInWorld() { return block != null; }

    @Override public String toString() { return "Fluid{" + fluidName + "}"; }
}
