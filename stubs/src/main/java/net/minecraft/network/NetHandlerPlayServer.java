// Stand-in for Minecraft's NetHandlerPlayServer (net.minecraft.network), for this mod's build.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

// A player's server-side connection; here it only names the player.
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) { this.field_147369_b = player; }

    public EntityPlayerMP getPlayer() { return field_147369_b; }
}
