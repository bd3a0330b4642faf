// Stand-in for Minecraft's watched chunk entry (net.minecraft.server.management), for this mod's build.
package net.minecraft.server.management;

import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Holds data only; sends no packets.
 */
public class PlayerChunkMapEntry {
    private final List<EntityPlayerMP> players;
    private final int chunkX, chunkZ;

    public PlayerChunkMapEntry(int chunkX, int chunkZ, List<EntityPlayerMP> players) {
        this.players = players;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }
}
