// Stand-in for Minecraft's RegistryNamespaced (net.minecraft.util.registry), for this mod's build.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values by key and by numeric id; iterates values in registration order. Re-registering a key replaces its value. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byKey = new LinkedHashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private final Map<V, K> keyOf = new IdentityHashMap<>();
    private final Map<V, Integer> idOf = new IdentityHashMap<>();

    public void register(int id, K key, V value) {
        V old = byKey.remove(key);
        if (old != null) {
            keyOf.remove(old);
            Integer oldId = idOf.remove(old);
            if (oldId != null) byId.remove(oldId);
        }
        V previousAtId = byId.put(id, value);
        if (previousAtId != null && previousAtId != old) idOf.remove(previousAtId);
        byKey.put(key, value);
        keyOf.put(value, key);
        idOf.put(value, id);
    }

    /** getObject: the value under that key, or null. */
    public V func_82594_a(K key) {
        return byKey.get(key);
    }

    public K getNameForObject(V value) {
        return keyOf.get(value);
    }

    /** The value's id, or -1 when it is not registered. */
    public int getIDForObject(V value) {
        Integer id = idOf.get(value);
        return id == null ? -1 : id;
    }

    public V getObjectById(int id) {
        return byId.get(id);
    }

    public boolean containsKey(K key) {
        return byKey.containsKey(key);
    }

    public Set<K> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        // Registration order here; the game's registry iterates in id order.
        List<V> values = new ArrayList<>(byKey.values());
        return values.iterator();
    }
}
