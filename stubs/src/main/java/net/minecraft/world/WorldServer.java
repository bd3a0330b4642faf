// Stand-in for Minecraft's server world (net.minecraft.world), for this mod's build.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.server.management.PlayerChunkMap;

public class WorldServer extends World {
    private final PlayerChunkMap playerChunkMap = new PlayerChunkMap(this);

    public WorldServer(String name, int dimension) {
        super(false, name, dimension);
    }

    public PlayerChunkMap getPlayerChunkMap() { return playerChunkMap; }

    // The host delivers messages on the server's own thread, where the game runs a task at once.
    public ListenableFuture<Object> addScheduledTask(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
}
