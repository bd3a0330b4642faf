// Stand-in for Minecraft's NBT float tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    public NBTTagFloat(float data) { super(data, "f"); }

    @Override
    public byte getId() { return 5; }

    @Override
    public NBTTagFloat copy() { return new NBTTagFloat(data.floatValue()); }
}
