// Stand-in for Minecraft's NBT int tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int data) { super(data, ""); }

    @Override
    public byte getId() { return 3; }

    @Override
    public NBTTagInt copy() { return new NBTTagInt(data.intValue()); }
}
