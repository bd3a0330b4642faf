// Stand-in for Minecraft's PlayerList (net.minecraft.server.management), for this mod's build.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

// The players on the server, in joining order.
public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    /**
     * Only adds the player; the game also sends join messages.
     */
    public void playerLoggedIn(EntityPlayerMP player) {
        if (!players.contains(player)) players.add(player);
    }

    // getPlayerByUsername: the online player of that name (case ignored), or null.
    public EntityPlayerMP func_152612_a(String username) {
        for (EntityPlayerMP p : players)
            if (p.func_70005_c_().equalsIgnoreCase(username)) return p;
        return null;
    }
}
