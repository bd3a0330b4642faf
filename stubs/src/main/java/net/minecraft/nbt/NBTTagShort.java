// Stand-in for Minecraft's NBT short tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 2;
    }

    @Override
    public NBTTagShort copy() {
        return new NBTTagShort(data);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        data = in.readShort();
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
        return data;
    }

    @Override
    public byte getByte() {
        return (byte) data;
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
        return o instanceof NBTTagShort && Short.compare(((NBTTagShort) o).data, data) == 0;
    }

    @Override
    public int hashCode() {
        return Short.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
