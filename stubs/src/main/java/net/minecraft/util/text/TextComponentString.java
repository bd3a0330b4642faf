// Stand-in for Minecraft's TextComponentString (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

/** A literal text. */
public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getUnformattedComponentText() {
        return text;
    }
}
