// Stand-in for Minecraft's NBT double tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double data) { super(data, "d"); }

    @Override
    public byte getId() { return 6; }

    @Override
    public NBTTagDouble copy() { return new NBTTagDouble(data.doubleValue()); }
}
