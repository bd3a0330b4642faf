// Stand-in for Minecraft's Style (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

/** A text component's style; only the colour is kept. */
public class Style {
    private TextFormatting color;

    /** setColor; returns this style. */
    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public TextFormatting getColor() {
        return color;
    }

    public boolean isEmpty() {
        return color == null;
    }

    /** The codes put before styled text: the colour's code, or "" with no colour. */
    public String getFormattingCode() {
        return color == null ? "" : color.toString();
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? "none" : color.name()) + "}";
    }
}
