/*
 * Decides whether a game profile uses the slim skin model by decoding its first "textures"
 * property from Base64 JSON and reading textures.SKIN.metadata.model.
 */
package net.renmevik.recookiecaves.extension

import com.google.gson.JsonParser
import com.mojang.authlib.GameProfile
import java.util.Base64

fun GameProfile.isAlexSkin(): Boolean {
    // With no textures, or no SKIN entry, an odd id hash code counts as slim and a null id counts
    // as not slim.
    if(!properties.containsKey("textures")) return this.id != null && this.id.hashCode() and 1 == 1

    val base64 = properties.get("textures").iterator().next().value
    val map = JsonParser().parse(String(Base64.getDecoder().decode(base64))).asJsonObject
    val skin = map
            .getAsJsonObject("textures")
            .getAsJsonObject("SKIN") ?: return this.id != null && this.id.hashCode() and 1 == 1
    if(!skin.has("metadata")) return false
    val metadata = skin.getAsJsonObject("metadata")
    if(!metadata.has("model")) return false

    return metadata.get("model").asString == "slim"
}
