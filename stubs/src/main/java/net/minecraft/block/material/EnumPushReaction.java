// Stand-in for Minecraft's piston push reaction (net.minecraft.block.material), for this mod's build.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
