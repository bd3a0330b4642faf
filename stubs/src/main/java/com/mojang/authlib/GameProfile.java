// Stand-in for Mojang authlib's player profile (com.mojang.authlib), written for this mod's build.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;
import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.trim().isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PropertyMap getProperties() {
        return properties;
    }

    public boolean isComplete() {
        return id != null && name != null && !name.trim().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With the same id and name, a subclass instance counts as equal here, whereas authlib's
        // equals also requires the same class.
        if (!(o instanceof GameProfile)) return false;
        GameProfile other = (GameProfile) o;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(id) + Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + id + ",name=" + name + ",properties=" + properties + "]";
    }
}
