// Stand-in for Minecraft's IStringSerializable (net.minecraft.util), for this mod's build.
package net.minecraft.util;

/** Something with a lower-case name, as used by block-state properties. */
public interface IStringSerializable {
    String func_176610_l();
}
