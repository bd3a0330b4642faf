// Stand-in for Minecraft's NBT byte-array tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 7;
    }

    @Override
    public NBTTagByteArray copy() {
        return new NBTTagByteArray(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]).append('b');
        }
        return sb.append(']').toString();
    }
}
