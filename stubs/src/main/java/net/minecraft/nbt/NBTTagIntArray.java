// Stand-in for Minecraft's NBT int-array tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 11;
    }

    public int[] getIntArray() {
        return data;
    }

    @Override
    public NBTTagIntArray copy() {
        return new NBTTagIntArray(data.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(data[i]);
        }
        return sb.append(']').toString();
    }
}
