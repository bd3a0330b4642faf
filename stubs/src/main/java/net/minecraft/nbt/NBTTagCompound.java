// Stand-in for Minecraft's NBT compound tag (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    // Insertion order, so the text form lists keys in the order they were written.
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public Set<String> getKeySet() {
        return tagMap.keySet();
    }

    public int getSize() {
        return tagMap.size();
    }

    @Override
    public boolean isEmpty() {
        return tagMap.isEmpty();
    }

    // Setters

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    public void setTag(String key, NBTBase value) {
        func_74782_a(key, value);
    }

    public void setByte(String key, byte value) {
        tagMap.put(key, new NBTTagByte(value));
    }

    public void setShort(String key, short value) {
        tagMap.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(value));
    }

    public void setInteger(String key, int value) {
        func_74768_a(key, value);
    }

    public void setLong(String key, long value) {
        tagMap.put(key, new NBTTagLong(value));
    }

    public void setFloat(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void setDouble(String key, double value) {
        tagMap.put(key, new NBTTagDouble(value));
    }

    public void setString(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public void func_74757_a(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }

    public void setBoolean(String key, boolean value) {
        func_74757_a(key, value);
    }

    // setUniqueId: two longs under key + "Most" and key + "Least".
    public void func_186854_a(String key, UUID value) {
        setLong(key + "Most", value.getMostSignificantBits());
        setLong(key + "Least", value.getLeastSignificantBits());
    }

    // Lookups; a missing key or a tag of the wrong type gives the type's empty value.

    public NBTBase getTag(String key) {
        return tagMap.get(key);
    }

    public byte getTagId(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.getId();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean hasKey(String key) {
        return func_74764_b(key);
    }

    // Type 99 matches any number tag (byte to double).
    public boolean func_150297_b(String key, int type) {
        int id = getTagId(key);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }

    public boolean hasKey(String key, int type) {
        return func_150297_b(key, type);
    }

    private NBTPrimitive number(String key) {
        return func_150297_b(key, 99) ? (NBTPrimitive) tagMap.get(key) : null;
    }

    public byte getByte(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.getByte();
    }

    public short getShort(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.getShort();
    }

    public int func_74762_e(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.getInt();
    }

    public int getInteger(String key) {
        return func_74762_e(key);
    }

    public long getLong(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0L : n.getLong();
    }

    public float getFloat(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0f : n.getFloat();
    }

    public double getDouble(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0d : n.getDouble();
    }

    public String getString(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).getString() : "";
    }

    public boolean func_74767_n(String key) {
        return getByte(key) != 0;
    }

    public boolean getBoolean(String key) {
        return func_74767_n(key);
    }

    // getUniqueId: the UUID from key + "Most" / key + "Least" (zeros when missing).
    public UUID func_186857_a(String key) {
        return new UUID(getLong(key + "Most"), getLong(key + "Least"));
    }

    // A missing compound gives a new, detached one.
    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
    }

    public NBTTagCompound getCompoundTag(String key) {
        return func_74775_l(key);
    }

    // A non-empty list of another element type than asked gives a new, empty list.
    public NBTTagList func_150295_c(String key, int type) {
        if (getTagId(key) == 9) {
            NBTTagList list = (NBTTagList) tagMap.get(key);
            if (list.isEmpty() || list.getTagType() == type) return list;
        }
        return new NBTTagList();
    }

    public NBTTagList getTagList(String key, int type) {
        return func_150295_c(key, type);
    }

    public void removeTag(String key) {
        tagMap.remove(key);
    }

    // Copies other's tags in; compounds present on both sides are merged, not replaced.
    public void merge(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
            NBTBase tag = e.getValue();
            if (tag instanceof NBTTagCompound && func_150297_b(e.getKey(), 10)) {
                func_74775_l(e.getKey()).merge((NBTTagCompound) tag);
            } else {
                tagMap.put(e.getKey(), tag.copy());
            }
        }
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) c.tagMap.put(e.getKey(), e.getValue().copy());
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        // Minecraft keeps the tags in a hash map, so its text form and getKeySet order need not
        // follow insertion order as they do in this stub.
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String key = e.getKey();
            sb.append(PLAIN_KEY.matcher(key).matches() ? key : quoteAndEscape(key)).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
