// Stand-in for Forge's IForgeRegistryEntry (net.minecraftforge.registries), for this mod's build.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    // A base that holds the name; set once.
    @SuppressWarnings("unchecked")
    class Impl<V> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        @Override
        public final V setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on an object already named " + registryName);
            registryName = name;
            return (V) this;
        }

        public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

        public final V setRegistryName(String modID, String name) { return setRegistryName(new ResourceLocation(modID, name)); }

        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
