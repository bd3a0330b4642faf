// Stand-in for Minecraft's entity attribute (net.minecraft.entity.ai.attributes), for this mod's build.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String getName();
    double getDefaultValue();
}
