// Stand-in for client translation (net.minecraft.client.resources), for this mod's build: reads the same table
// as net.minecraft.util.text.translation.I18n.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String s = net.minecraft.util.text.translation.I18n.translateToLocal(key);
        if (args.length == 0) return s;
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }
}
