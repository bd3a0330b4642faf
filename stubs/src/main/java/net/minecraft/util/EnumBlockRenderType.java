// Stand-in for Minecraft's EnumBlockRenderType (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE,
    LIQUID,
    ENTITYBLOCK_ANIMATED,
    MODEL
}
