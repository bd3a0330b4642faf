// Stand-in for the skin manager (net.minecraft.client.resources), for this mod's build: no skin service, the
// textures come from the profile's own "textures" property.
package net.minecraft.client.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    // Decodes base64 JSON {"textures":{"SKIN":{"url":...,"metadata":{...}}}}; empty when absent or malformed.
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> func_152788_a(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = new HashMap<>();
        Collection<Property> props = profile.getProperties().get("textures");
        if (props == null || props.isEmpty()) return map;
        try {
            String json = new String(Base64.getDecoder().decode(props.iterator().next().getValue()), StandardCharsets.UTF_8);
            JsonObject textures = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("textures");
            if (textures == null) return map;
            for (Map.Entry<String, JsonElement> e : textures.entrySet()) {
                MinecraftProfileTexture.Type type;
                try { type = MinecraftProfileTexture.Type.valueOf(e.getKey()); } catch (IllegalArgumentException x) { continue; }
                JsonObject t = e.getValue().getAsJsonObject();
                Map<String, String> meta = null;
                if (t.has("metadata")) {
                    meta = new HashMap<>();
                    for (Map.Entry<String, JsonElement> m : t.getAsJsonObject("metadata").entrySet()) meta.put(m.getKey(), m.getValue().getAsString());
                }
                map.put(type, new MinecraftProfileTexture(t.get("url").getAsString(), meta));
            }
        } catch (RuntimeException e) {
            map.clear();
        }
        return map;
    }

    /**
     * Only names the location "skins/" plus the hash in this stub; Minecraft's SkinManager also
     * downloads the image and registers it as a texture there.
     */
    public ResourceLocation func_152792_a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("skins/" + texture.getHash());
    }
}
