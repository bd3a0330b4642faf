// Stand-in for Minecraft's action result (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
