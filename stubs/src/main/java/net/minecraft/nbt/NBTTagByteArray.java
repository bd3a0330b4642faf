// Stand-in for Minecraft's NBT byte-array tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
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
    void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        out.write(data);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        data = new byte[in.readInt()];
        in.readFully(data);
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
