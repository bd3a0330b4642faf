// Stand-in for Minecraft's ITextComponent (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

/** A chat or display text with a style. */
public interface ITextComponent {
    /** setStyle; returns this component. */
    ITextComponent func_150255_a(Style style);

    Style getStyle();

    /** getFormattedText: the style's formatting codes, then the text. */
    String func_150254_d();

    /** getUnformattedText: the plain text. */
    String func_150260_c();

    default String getUnformattedText() {
        return func_150260_c();
    }
}
