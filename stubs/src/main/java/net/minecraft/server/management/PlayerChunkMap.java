// Stand-in for Minecraft's player chunk map (net.minecraft.server.management), for this mod's build:
// a chunk is watched by the world's server players within the view distance of it.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class PlayerChunkMap {
    /**
     * Fixed here; the game takes the view distance from the server settings.
     */
    public static final int VIEW_DISTANCE = 10;
    private final WorldServer world;

    public PlayerChunkMap(WorldServer world) {
        this.world = world;
    }

    /** The entry of the chunk, or null when no player watches it. */
    public PlayerChunkMapEntry getEntry(int chunkX, int chunkZ) {
        List<EntityPlayerMP> watching = new ArrayList<>();
        for (EntityPlayer player : world.playerEntities) {
            if (!(player instanceof EntityPlayerMP)) continue;
            int px = (int) Math.floor(player.field_70165_t) >> 4;
            int pz = (int) Math.floor(player.field_70161_v) >> 4;
            if (Math.abs(px - chunkX) <= VIEW_DISTANCE && Math.abs(pz - chunkZ) <= VIEW_DISTANCE) watching.add((EntityPlayerMP) player);
        }
        return watching.isEmpty() ? null : new PlayerChunkMapEntry(chunkX, chunkZ, watching);
    }
}
