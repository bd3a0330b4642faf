// Stand-in for Minecraft's server world (net.minecraft.world), for this mod's build.
package net.minecraft.world;

import net.minecraft.server.management.PlayerChunkMap;

public class WorldServer extends World {
    private final PlayerChunkMap playerChunkMap = new PlayerChunkMap(this);

    public WorldServer(String name, int dimension) {
        super(false, name, dimension);
    }

    public PlayerChunkMap getPlayerChunkMap() { return playerChunkMap; }

    // The host delivers messages on the server's own thread, where the game runs a task at once.
    public void addScheduledTask(Runnable task) { task.run(); }
}
