// Stand-in for Minecraft's numeric NBT tag base (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract long getLong();

    public abstract int getInt();

    public abstract short getShort();

    public abstract byte getByte();

    public abstract double getDouble();

    public abstract float getFloat();
}
