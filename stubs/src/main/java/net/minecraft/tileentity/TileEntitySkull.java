// Stand-in for Minecraft's skull tile entity (net.minecraft.tileentity), for this mod's build: its
// profile update asks the sign-in service for the skin, which is not rebuilt, so the profile comes back as given.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

public class TileEntitySkull extends TileEntity {
    public static GameProfile func_174884_b(GameProfile input) {
        return input;
    }
}
