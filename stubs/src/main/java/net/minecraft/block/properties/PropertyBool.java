// Stand-in for Minecraft's boolean property (net.minecraft.block.properties), for this mod's build.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

    protected PropertyBool(String name) {
        super(name, Boolean.class);
    }

    public Collection<Boolean> getAllowedValues() { return allowedValues; }

    public String getName(Boolean value) { return value.toString(); }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }
}
