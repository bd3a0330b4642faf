// Stand-in for the texture manager (net.minecraft.client.renderer.texture), for this mod's build: records bindings.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation location) { bindTexture(location); }
    public void bindTexture(ResourceLocation location) { bound.add(location); }

    public ResourceLocation lastBound() { return bound.isEmpty() ? null : bound.get(bound.size() - 1); }
}
