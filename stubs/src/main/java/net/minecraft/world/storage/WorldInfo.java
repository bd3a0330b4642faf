// Stand-in for Minecraft's world info (net.minecraft.world.storage), for this mod's build.
package net.minecraft.world.storage;

public class WorldInfo {
    private final String worldName;

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public String func_76065_j() { return worldName; }
}
