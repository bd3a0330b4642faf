// Stand-in for Minecraft's NBT short tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    public NBTTagShort(short data) { super(data, "s"); }

    @Override
    public byte getId() { return 2; }

    @Override
    public NBTTagShort copy() { return new NBTTagShort(data.shortValue()); }
}
