// Stand-in for item lighting setup (net.minecraft.client.renderer), for this mod's build: recorded in GlStateManager.log.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() { enableStandardItemLighting(); }
    public static void enableStandardItemLighting() { GlStateManager.log.add("enableStandardItemLighting"); }
    public static void func_74518_a() { disableStandardItemLighting(); }
    public static void disableStandardItemLighting() { GlStateManager.log.add("disableStandardItemLighting"); }
    public static void enableGUIStandardItemLighting() { GlStateManager.log.add("enableGUIStandardItemLighting"); }
}
