// Stand-in for Minecraft's NBT byte tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
    public NBTTagByte(byte data) { super(data, "b"); }

    @Override
    public byte getId() { return 1; }

    @Override
    public NBTTagByte copy() { return new NBTTagByte(data.byteValue()); }
}
