// Stand-in for Forge's ForgeRegistry (net.minecraftforge.registries), for this mod's build.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.util.ResourceLocation;

/**
 * Entries by registry name, in registration order. A sink set by the host receives each entry as it
 * is added (to fill the game's own registries). A name registered again is overridden.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Function<V, ResourceLocation> names;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private BiConsumer<ResourceLocation, V> sink = (k, v) -> {};

    public ForgeRegistry(Class<V> type, Function<V, ResourceLocation> names) {
        this.type = type;
        this.names = names;
    }

    public void setSink(BiConsumer<ResourceLocation, V> sink) { this.sink = sink; }

    @Override public Class<V> getRegistrySuperType() { return type; }

    @Override
    public void register(V value) {
        if (value == null) throw new NullPointerException("Can't add null object to registry " + type.getSimpleName());
        ResourceLocation key = names.apply(value);
        if (key == null) throw new IllegalArgumentException("Can't use a null name for registry " + type.getSimpleName() + ": " + value);
        ResourceLocation old = getKey(value);
        if (old != null && !old.equals(key))
            throw new IllegalArgumentException("The object " + value + " has been registered twice, as " + old + " and " + key);
        entries.put(key, value);
        sink.accept(key, value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    @Override public boolean containsValue(V value) { return getKey(value) != null; }

    /**
     * An unknown name gives null here for every registry. Forge's registry gives its default entry
     * instead, where the registry has one.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : entries.entrySet())
            if (e.getValue() == value) return e.getKey();
        return null;
    }

    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    @Override public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }

    @Override public Iterator<V> iterator() { return getValuesCollection().iterator(); }
}
