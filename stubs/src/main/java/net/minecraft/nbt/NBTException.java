// Stand-in for Minecraft's NBT text parse error (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTException extends Exception {
    private static final long serialVersionUID = 1L;

    public NBTException(String message, String input, int cursor) {
        super(message + " at: " + context(input, cursor));
    }

    // Up to 35 characters before the cursor, then a marker.
    private static String context(String input, int cursor) {
        int end = Math.min(cursor, input.length());
        int start = Math.max(0, end - 35);
        return (start > 0 ? "..." : "") + input.substring(start, end) + "<--[HERE]";
    }
}
