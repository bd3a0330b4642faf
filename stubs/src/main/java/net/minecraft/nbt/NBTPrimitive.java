// Stand-in for Minecraft's numeric NBT tag base (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

/** A number tag: the value, its type id and the text suffix ("1b", "2s", "3", "4L", "5.0f", "6.0d"). */
public abstract class NBTPrimitive extends NBTBase {
    final Number data;
    private final String suffix;

    NBTPrimitive(Number data, String suffix) {
        this.data = data;
        this.suffix = suffix;
    }

    private boolean floating() { return data instanceof Double || data instanceof Float; }

    public long getLong() { return floating() ? (long) Math.floor(data.doubleValue()) : data.longValue(); }

    public int getInt() { return floating() ? (int) Math.floor(data.doubleValue()) : data.intValue(); }

    public short getShort() { return (short) getInt(); }

    public byte getByte() { return (byte) getInt(); }

    public double getDouble() { return data.doubleValue(); }

    public float getFloat() { return data.floatValue(); }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).data.equals(data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    @Override
    public String toString() { return data + suffix; }
}
