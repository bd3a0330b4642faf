// Stand-in for Minecraft's tile-entity update packet (net.minecraft.network.play.server), for this mod's build.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final BlockPos blockPos;
    private final NBTTagCompound nbt;

    /**
     * type is dropped here; the game's packet keeps it and returns it from getTileEntityType().
     */
    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.blockPos = pos;
        this.nbt = nbt;
    }

    public BlockPos getPos() { return blockPos; }

    public NBTTagCompound getNbtCompound() { return nbt; }
}
