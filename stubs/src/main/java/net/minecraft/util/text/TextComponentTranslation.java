// Stand-in for Minecraft's TextComponentTranslation (net.minecraft.util.text), for this mod's build.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/** A text looked up by key in the lang files (I18n) when read; a missing key reads as the key. */
public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... formatArgs) {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getUnformattedComponentText() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++)
            args[i] = formatArgs[i] instanceof ITextComponent c ? c.func_150260_c() : formatArgs[i];
        return I18n.translateToLocalFormatted(key, args);
    }
}
