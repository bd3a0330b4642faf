// Stand-in for a model location (net.minecraft.client.renderer.block.model), for this mod's build: "dom:path#variant".
package net.minecraft.client.renderer.block.model;

import java.util.Locale;
import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.toString());
        this.variant = variant.toLowerCase(Locale.ROOT);
    }

    // "dom:path#variant"; without '#' the variant is "normal".
    public ModelResourceLocation(String location) {
        super(location.indexOf('#') < 0 ? location : location.substring(0, location.indexOf('#')));
        int i = location.indexOf('#');
        this.variant = i < 0 ? "normal" : location.substring(i + 1).toLowerCase(Locale.ROOT);
    }

    public String getVariant() { return variant; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ModelResourceLocation m && super.equals(o) && variant.equals(m.variant);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
