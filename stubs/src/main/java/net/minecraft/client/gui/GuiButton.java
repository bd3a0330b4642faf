// Stand-in for a GUI button (net.minecraft.client.gui), for this mod's build.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int id, x, y, width, height;
    public String displayString;
    public boolean enabled = true, visible = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id; this.x = x; this.y = y; this.width = width; this.height = height;
        this.displayString = text;
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && isInside(mouseX, mouseY);
    }

    private boolean isInside(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    // Draws the label centred in the button, in the game's colours (grey when disabled, yellow when hovered).
    public void drawButton(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // Only the label is drawn; the game also draws the button texture.
        if (!visible) return;
        FontRenderer fr = mc.getFontRenderer();
        int color = !enabled ? 10526880 : isInside(mouseX, mouseY) ? 16777120 : 14737632;
        fr.drawString(displayString, x + width / 2 - fr.getStringWidth(displayString) / 2, y + (height - 8) / 2, color);
    }
}
