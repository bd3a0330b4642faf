// Stand-in for Minecraft's NBT byte tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public NBTTagByte copy() {
        return new NBTTagByte(data);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        data = in.readByte();
    }

    @Override
    public long getLong() {
        return (long) data;
    }

    @Override
    public int getInt() {
        return (int) data;
    }

    @Override
    public short getShort() {
        return (short) data;
    }

    @Override
    public byte getByte() {
        return data;
    }

    @Override
    public double getDouble() {
        return data;
    }

    @Override
    public float getFloat() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByte && Byte.compare(((NBTTagByte) o).data, data) == 0;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
