// Stand-in for Minecraft's block sound types (net.minecraft.block), for this mod's build.
package net.minecraft.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType field_185859_l = new SoundType("slime");

    public final String name;

    public SoundType(String name) {
        this.name = name;
    }
}
