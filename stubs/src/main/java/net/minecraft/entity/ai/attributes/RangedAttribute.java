// Stand-in for Minecraft's bounded entity attribute (net.minecraft.entity.ai.attributes), for this mod's build.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue) {
        // Bounds unused; Minecraft clamps values.
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }
    public double getDefaultValue() { return defaultValue; }
}
