// Stand-in for Minecraft's ITickable (net.minecraft.util), for this mod's build.
package net.minecraft.util;

/** A tile entity updated once per world tick. */
public interface ITickable {
    void func_73660_a();
}
