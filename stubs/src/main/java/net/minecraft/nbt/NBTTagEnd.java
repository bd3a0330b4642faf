// Stand-in for Minecraft's NBT end tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

public class NBTTagEnd extends NBTBase {
    @Override
    public byte getId() {
        return 0;
    }

    @Override
    public NBTTagEnd copy() {
        return new NBTTagEnd();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagEnd;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "END";
    }
}
