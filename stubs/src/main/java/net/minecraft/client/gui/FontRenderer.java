// Stand-in for the font renderer (net.minecraft.client.gui), for this mod's build: records strings drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public record Text(String text, int x, int y, int color) {}

    public final List<Text> drawn = new ArrayList<>();

    public int func_78276_b(String text, int x, int y, int color) { return drawString(text, x, y, color); }

    public int drawString(String text, int x, int y, int color) {
        if (text == null) return 0;
        drawn.add(new Text(text, x, y, color));
        return x + getStringWidth(text);
    }

    public int func_78256_a(String text) { return getStringWidth(text); }

    // 6 px per character; a formatting code (§ and the next char) has no width.
    public int getStringWidth(String text) {
        if (text == null) return 0;
        // The game uses each glyph's own width.
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else w += 6;
        }
        return w;
    }
}
