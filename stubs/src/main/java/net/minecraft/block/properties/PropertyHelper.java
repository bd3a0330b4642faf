// Stand-in for Minecraft's property base (net.minecraft.block.properties), for this mod's build.
package net.minecraft.block.properties;

import java.util.Objects;

/** Properties are equal by name, value class and allowed values, as the game's are. */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return valueClass; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertyHelper)) return false;
        PropertyHelper<?> p = (PropertyHelper<?>) o;
        return valueClass.equals(p.valueClass) && name.equals(p.name) && getAllowedValues().equals(p.getAllowedValues());
    }

    @Override
    public int hashCode() { return Objects.hash(valueClass, name, getAllowedValues()); }

    @Override
    public String toString() { return name; }
}
