// Stand-in for Minecraft's NBT long tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    public NBTTagLong(long data) { super(data, "L"); }

    @Override
    public byte getId() { return 4; }

    @Override
    public NBTTagLong copy() { return new NBTTagLong(data.longValue()); }
}
