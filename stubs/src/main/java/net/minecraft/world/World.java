// Stand-in for Minecraft's World (net.minecraft.world), for this mod's build: blocks, tile
// entities, entities and scheduled updates in memory, with the game's placement and notification rules.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    protected final WorldProvider provider;
    protected final WorldInfo worldInfo;
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<Entity> weatherEffects = new ArrayList<>();
    /** Receives notifyBlockUpdate calls (the host's client sync). */
    public final List<BlockUpdateListener> listeners = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final List<ScheduledUpdate> scheduled = new ArrayList<>();
    private long totalTime;

    public interface BlockUpdateListener {
        void notifyBlockUpdate(World world, BlockPos pos, IBlockState oldState, IBlockState newState, int flags);
    }

    private static final class ScheduledUpdate {
        final BlockPos pos;
        final Block block;
        final long time;

        ScheduledUpdate(BlockPos pos, Block block, long time) {
            this.pos = pos;
            this.block = block;
            this.time = time;
        }
    }

    public World(boolean isRemote, String name, int dimension) {
        this.field_72995_K = isRemote;
        this.provider = new WorldProvider(dimension);
        this.worldInfo = new WorldInfo(name);
    }

    public boolean isRemote() { return field_72995_K; }

    public WorldProvider getProvider() { return provider; }

    public WorldInfo func_72912_H() { return worldInfo; }

    // ---- blocks ----
    public boolean isValid(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256; }

    /**
     * Any Y from 0 to 255 counts as loaded, whatever X and Z; Minecraft also needs the chunk to be
     * loaded.
     */
    public boolean isBlockLoaded(BlockPos pos) { return isValid(pos); }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = isValid(pos) ? blocks.get(pos) : null;
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public IBlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_185904_a() == net.minecraft.block.material.Material.AIR; }

    /**
     * Unlike Minecraft, this skips the new block's onBlockAdded and the lighting and comparator
     * updates, and it notifies neighbors on the client too.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (!isValid(pos)) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
        if (!field_72995_K) {
            if (oldBlock != block) oldBlock.func_180663_b(this, pos, old);
        }
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.shouldRefresh(this, pos, old, state)) removeTileEntity(pos);
        if (block.hasTileEntity(state) && tileEntities.get(pos) == null) {
            TileEntity created = block.createTileEntity(this, state);
            if (created != null) setTileEntity(pos, created);
        }
        if ((flags & 2) != 0) func_184138_a(pos, old, state, flags);
        if ((flags & 1) != 0) notifyNeighborsOfStateChange(pos, block);
        return true;
    }

    public boolean setBlockState(BlockPos pos, IBlockState state, int flags) { return func_180501_a(pos, state, flags); }

    public boolean setBlockState(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    /**
     * No break effect is played, unlike Minecraft's destroyBlock.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
        return func_175698_g(pos);
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        for (BlockUpdateListener l : new ArrayList<>(listeners)) l.notifyBlockUpdate(this, pos, oldState, newState, flags);
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos other = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(other);
            state.func_177230_c().func_189540_a(state, this, other, block, pos);
        }
    }

    /** No redstone in this stand-in: nothing is ever powered. */
    public boolean isBlockPowered(BlockPos pos) { return false; }

    /**
     * Sky light is always 15, and block light is only lightValue or this block's own, never spread
     * from neighbors as in Minecraft.
     */
    public int func_175626_b(BlockPos pos, int lightValue) {
        IBlockState state = func_180495_p(pos);
        int block = Math.max(lightValue, state.func_177230_c().getLightValue(state, this, pos));
        return 15 << 20 | Math.min(15, block) << 4;
    }

    public int getCombinedLight(BlockPos pos, int lightValue) { return func_175626_b(pos, lightValue); }

    public Map<BlockPos, IBlockState> getLoadedBlocks() { return blocks; }

    // ---- tile entities ----
    public TileEntity func_175625_s(BlockPos pos) { return isValid(pos) ? tileEntities.get(pos) : null; }

    public TileEntity getTileEntity(BlockPos pos) { return func_175625_s(pos); }

    public void setTileEntity(BlockPos pos, TileEntity te) {
        TileEntity old = tileEntities.remove(pos);
        if (old != null) old.invalidate();
        te.setWorld(this);
        te.setPos(pos);
        te.validate();
        tileEntities.put(pos, te);
        te.onLoad();
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.invalidate();
    }

    public List<TileEntity> getLoadedTileEntities() { return new ArrayList<>(tileEntities.values()); }

    // ---- scheduled updates and the tick ----
    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        // Repeats for one position and block are all kept, while Minecraft's server world ignores
        // them.
        scheduled.add(new ScheduledUpdate(pos, block, totalTime + delay));
    }

    /** One game tick of this world: scheduled block updates, then ticking tile entities. */
    public void tick() {
        // Due updates run in scheduling order, not by time and priority as in Minecraft, and there
        // are no random ticks.
        totalTime++;
        List<ScheduledUpdate> due = new ArrayList<>();
        for (Iterator<ScheduledUpdate> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledUpdate u = it.next();
            if (u.time <= totalTime) {
                due.add(u);
                it.remove();
            }
        }
        for (ScheduledUpdate u : due) {
            IBlockState state = func_180495_p(u.pos);
            if (state.func_177230_c() == u.block) u.block.updateTick(this, u.pos, state, field_73012_v);
        }
        for (TileEntity te : getLoadedTileEntities()) {
            if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
        }
    }

    // ---- entities ----
    public boolean spawnEntity(Entity entity) {
        // Always accepted, with no chunk check or join event, unlike Minecraft.
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer && !playerEntities.contains(entity)) playerEntities.add((EntityPlayer) entity);
        return true;
    }

    public boolean func_72942_c(Entity entity) {
        weatherEffects.add(entity);
        return true;
    }
}
