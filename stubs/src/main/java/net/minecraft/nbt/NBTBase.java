// Stand-in for Minecraft's NBT tag base class (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte getId();

    public abstract NBTBase copy();

    public boolean isEmpty() {
        return false;
    }

    // Double quotes around the text, with '"' and '\' escaped by a backslash.
    static String quoteAndEscape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }
}
