// Stand-in for Mojang authlib's skin/cape texture record (com.mojang.authlib.minecraft), written for this mod's build.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN,
        CAPE,
        ELYTRA
    }

    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    // Null when there is no metadata or no such key (e.g. "model" -> "slim").
    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }

    // The URL's last path segment without its extension.
    public String getHash() {
        String last = url.substring(url.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? last : last.substring(0, dot);
    }

    @Override
    public String toString() {
        return "MinecraftProfileTexture[url=" + url + ",hash=" + getHash() + "]";
    }
}
