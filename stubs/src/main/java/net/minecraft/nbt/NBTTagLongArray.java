// Stand-in for Minecraft's NBT long-array tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
    private long[] data;

    public NBTTagLongArray(long[] data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 12;
    }

    @Override
    public NBTTagLongArray copy() {
        return new NBTTagLongArray(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagLongArray && Arrays.equals(((NBTTagLongArray) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]).append('L');
        }
        return sb.append(']').toString();
    }
}
