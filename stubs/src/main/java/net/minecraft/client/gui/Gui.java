// Stand-in for the GUI base (net.minecraft.client.gui), for this mod's build: records textured rectangles.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class Gui {
    // A texture region drawn: the texture bound at the time, screen position, texture offset, size.
    public record Rect(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Rect> rects = new ArrayList<>();

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        drawTexturedModalRect(x, y, textureX, textureY, width, height);
    }

    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        rects.add(new Rect(Minecraft.func_71410_x().func_110434_K().lastBound(), x, y, textureX, textureY, width, height));
    }
}
