// Stand-in for Minecraft's NBT string tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.Objects;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() {
        this("");
    }

    public NBTTagString(String data) {
        this.data = Objects.requireNonNull(data, "Null string not allowed");
    }

    @Override
    public byte getId() {
        return 8;
    }

    public String getString() {
        return data;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public NBTTagString copy() {
        return new NBTTagString(data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return quoteAndEscape(data);
    }
}
