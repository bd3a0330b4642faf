// Stand-in for Minecraft's TextComponentBase (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

/** Shared style handling; subclasses give their text through getUnformattedComponentText(). */
public abstract class TextComponentBase implements ITextComponent {
    private Style style;

    public abstract String getUnformattedComponentText();

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style getStyle() {
        if (style == null) style = new Style();
        return style;
    }

    @Override
    public String func_150254_d() {
        // Unlike Minecraft, which appends the reset code after each non-empty piece of text,
        // nothing follows the text here.
        return getStyle().getFormattingCode() + getUnformattedComponentText();
    }

    @Override
    public String func_150260_c() {
        return getUnformattedComponentText();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{text='" + getUnformattedComponentText() + "', " + getStyle() + "}";
    }
}
