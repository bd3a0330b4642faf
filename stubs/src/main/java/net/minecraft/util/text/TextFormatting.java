// Stand-in for Minecraft's TextFormatting (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

/** The game's formatting codes; toString() gives the code itself, e.g. "§6" for GOLD. */
public enum TextFormatting {
    BLACK('0', 0),
    DARK_BLUE('1', 1),
    DARK_GREEN('2', 2),
    DARK_AQUA('3', 3),
    DARK_RED('4', 4),
    DARK_PURPLE('5', 5),
    GOLD('6', 6),
    GRAY('7', 7),
    DARK_GRAY('8', 8),
    BLUE('9', 9),
    GREEN('a', 10),
    AQUA('b', 11),
    RED('c', 12),
    LIGHT_PURPLE('d', 13),
    YELLOW('e', 14),
    WHITE('f', 15),
    OBFUSCATED('k', -1),
    BOLD('l', -1),
    STRIKETHROUGH('m', -1),
    UNDERLINE('n', -1),
    ITALIC('o', -1),
    RESET('r', -1);

    private final String text;

    /**
     * colorIndex is ignored; Minecraft stores it for getColorIndex().
     */
    TextFormatting(char code, int colorIndex) {
        this.text = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return text;
    }
}
