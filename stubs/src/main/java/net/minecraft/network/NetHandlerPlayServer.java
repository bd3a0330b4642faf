// Stand-in for Minecraft's NetHandlerPlayServer (net.minecraft.network), for this mod's build.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

// A player's server-side connection; here it only names the player.
public class NetHandlerPlayServer {
    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

    public EntityPlayerMP getPlayer() { return player; }
}
