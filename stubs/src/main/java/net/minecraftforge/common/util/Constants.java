// Stand-in for Forge's constants holder (net.minecraftforge.common.util), written for this mod's build.
package net.minecraftforge.common.util;

public class Constants {
    // NBT tag type ids
    public static class NBT {
        public static final int TAG_BYTE = 1;
        public static final int TAG_INT = 3;
        public static final int TAG_LONG = 4;
        public static final int TAG_FLOAT = 5;
        public static final int TAG_DOUBLE = 6;
        public static final int TAG_STRING = 8;
    }
}
