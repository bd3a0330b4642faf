// Stand-in for Minecraft's NBT float tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 5;
    }

    @Override
    public NBTTagFloat copy() {
        return new NBTTagFloat(data);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeFloat(data);
    }

    @Override
    void read(DataInput in, int depth) throws IOException {
        data = in.readFloat();
    }

    @Override
    public long getLong() {
        return (long) Math.floor(data);
    }

    @Override
    public int getInt() {
        return (int) Math.floor(data);
    }

    @Override
    public short getShort() {
        return (short) Math.floor(data);
    }

    @Override
    public byte getByte() {
        return (byte) Math.floor(data);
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
        return o instanceof NBTTagFloat && Float.compare(((NBTTagFloat) o).data, data) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
