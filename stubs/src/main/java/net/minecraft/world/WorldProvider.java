// Stand-in for Minecraft's world provider (net.minecraft.world), for this mod's build.
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() { return dimension; }
}
