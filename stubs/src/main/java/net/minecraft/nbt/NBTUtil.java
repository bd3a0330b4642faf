// Stand-in for Minecraft's NBT helpers (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.util.UUID;

public final class NBTUtil {
    private NBTUtil() {
    }

    // readGameProfileFromNBT: Name, Id and Properties back into a profile; null when neither
    // a name nor a readable id is there.
    public static GameProfile func_152459_a(NBTTagCompound compound) {
        String name = compound.hasKey("Name", 8) ? compound.getString("Name") : null;
        UUID id = null;
        if (compound.hasKey("Id", 8)) {
            try {
                id = UUID.fromString(compound.getString("Id"));
            } catch (IllegalArgumentException e) {
                // an unreadable id counts as missing
            }
        }
        if (id == null && (name == null || name.trim().isEmpty())) return null;
        GameProfile profile = new GameProfile(id, name);
        if (compound.hasKey("Properties", 10)) {
            NBTTagCompound properties = compound.getCompoundTag("Properties");
            for (String key : properties.getKeySet()) {
                NBTTagList list = properties.getTagList(key, 10);
                for (int i = 0; i < list.tagCount(); i++) {
                    NBTTagCompound entry = list.getCompoundTagAt(i);
                    String value = entry.getString("Value");
                    profile.getProperties().put(key, entry.hasKey("Signature", 8)
                            ? new Property(key, value, entry.getString("Signature"))
                            : new Property(key, value));
                }
            }
        }
        return profile;
    }

    public static GameProfile readGameProfileFromNBT(NBTTagCompound compound) {
        return func_152459_a(compound);
    }

    // writeGameProfile: fills and returns the given compound.
    public static NBTTagCompound func_180708_a(NBTTagCompound compound, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) compound.setString("Name", profile.getName());
        if (profile.getId() != null) compound.setString("Id", profile.getId().toString());
        if (!profile.getProperties().isEmpty()) {
            NBTTagCompound properties = new NBTTagCompound();
            for (String key : profile.getProperties().keySet()) {
                NBTTagList list = new NBTTagList();
                for (Property property : profile.getProperties().get(key)) {
                    NBTTagCompound entry = new NBTTagCompound();
                    entry.setString("Value", property.getValue());
                    if (property.hasSignature()) entry.setString("Signature", property.getSignature());
                    list.appendTag(entry);
                }
                properties.setTag(key, list);
            }
            compound.setTag("Properties", properties);
        }
        return compound;
    }

    public static NBTTagCompound writeGameProfile(NBTTagCompound compound, GameProfile profile) {
        return func_180708_a(compound, profile);
    }
}
