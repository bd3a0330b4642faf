// Stand-in for Minecraft's NBT list tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tagList = new ArrayList<>();
    // Id of the element type, fixed by the first tag added; 0 while nothing was added.
    private byte tagType = 0;

    @Override
    public byte getId() {
        return 9;
    }

    public int getTagType() {
        return tagType;
    }

    // An end tag, or a tag of another type than the list's, is ignored (the game only logs it).
    public void func_74742_a(NBTBase tag) {
        if (!accepts(tag)) return;
        if (tagType == 0) tagType = tag.getId();
        tagList.add(tag);
    }

    public void appendTag(NBTBase tag) {
        func_74742_a(tag);
    }

    public void set(int index, NBTBase tag) {
        if (!accepts(tag) || index < 0 || index >= tagList.size()) return;
        if (tagType == 0) tagType = tag.getId();
        tagList.set(index, tag);
    }

    private boolean accepts(NBTBase tag) {
        return tag != null && tag.getId() != 0 && (tagType == 0 || tagType == tag.getId());
    }

    public NBTBase removeTag(int index) {
        return tagList.remove(index);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int tagCount() {
        return func_74745_c();
    }

    // Out of range gives an end tag.
    public NBTBase func_179238_g(int index) {
        return index >= 0 && index < tagList.size() ? tagList.get(index) : new NBTTagEnd();
    }

    public NBTBase get(int index) {
        return func_179238_g(index);
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    // A string tag gives its text, another tag its text form, out of range "".
    public String func_150307_f(int index) {
        if (index < 0 || index >= tagList.size()) return "";
        NBTBase tag = tagList.get(index);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : tag.toString();
    }

    @Override
    public boolean isEmpty() {
        return tagList.isEmpty();
    }

    @Override
    public Iterator<NBTBase> iterator() {
        return tagList.iterator();
    }

    @Override
    public NBTTagList copy() {
        NBTTagList list = new NBTTagList();
        list.tagType = tagType;
        for (NBTBase tag : tagList) list.tagList.add(tag.copy());
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).tagList.equals(tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(tagList.get(i));
        }
        return sb.append(']').toString();
    }
}
