// Stand-in for Minecraft's EnumHand (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
