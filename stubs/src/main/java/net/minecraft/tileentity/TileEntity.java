// Stand-in for Minecraft's tile entity with Forge's additions (net.minecraft.tileentity), for this mod's build.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class TileEntity implements ICapabilityProvider {
    private static final Map<String, Class<? extends TileEntity>> BY_ID = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<>();

    static {
        // Only the chest is registered here, so create gives null for every other vanilla id.
        register("minecraft:chest", TileEntityChest.class);
    }

    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean tileEntityInvalid;

    /** Registers a tile-entity class under its id, as GameRegistry.registerTileEntity does. */
    public static void register(String id, Class<? extends TileEntity> clazz) {
        BY_ID.put(id, clazz);
        IDS.put(clazz, id);
    }

    public static String getKey(Class<? extends TileEntity> clazz) { return IDS.get(clazz); }

    /** Creates a tile entity from saved data by its id, or null for an unknown id. */
    public static TileEntity create(World world, NBTTagCompound compound) {
        // The lookup is by exact string, so "chest" misses here, where the game's ResourceLocation
        // lookup reads it as minecraft:chest.
        Class<? extends TileEntity> clazz = BY_ID.get(compound.getString("id"));
        if (clazz == null) return null;
        try {
            TileEntity te = clazz.getDeclaredConstructor().newInstance();
            te.setWorld(world);
            te.func_145839_a(compound);
            return te;
        } catch (ReflectiveOperationException e) {
            // The game logs a failed construction or read and returns null instead of throwing.
            throw new RuntimeException("Cannot create tile entity " + clazz, e);
        }
    }

    public World getWorld() { return field_145850_b; }

    public void setWorld(World world) { field_145850_b = world; }

    public BlockPos getPos() { return field_174879_c; }

    /**
     * The position is stored as passed, while the game stores an immutable copy.
     */
    public void setPos(BlockPos pos) { field_174879_c = pos; }

    public void func_145839_a(NBTTagCompound compound) { readFromNBT(compound); }

    public void readFromNBT(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.getInteger("x"), compound.getInteger("y"), compound.getInteger("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) { return writeToNBT(compound); }

    public NBTTagCompound writeToNBT(NBTTagCompound compound) { return writeInternal(compound); }

    private NBTTagCompound writeInternal(NBTTagCompound compound) {
        String id = IDS.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        compound.setString("id", id);
        compound.setInteger("x", field_174879_c.func_177958_n());
        compound.setInteger("y", field_174879_c.func_177956_o());
        compound.setInteger("z", field_174879_c.func_177952_p());
        return compound;
    }

    public NBTTagCompound serializeNBT() { return func_189515_b(new NBTTagCompound()); }

    public void deserializeNBT(NBTTagCompound nbt) { func_145839_a(nbt); }

    /** No comparators in this stand-in: nothing reads the change. */
    public void func_70296_d() {
    }

    public boolean func_145837_r() { return tileEntityInvalid; }

    public void invalidate() { tileEntityInvalid = true; }

    public void validate() { tileEntityInvalid = false; }

    public void onLoad() {
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    // ---- client sync, as the game's chunk and update packets carry it ----
    public SPacketUpdateTileEntity getUpdatePacket() { return null; }

    public NBTTagCompound getUpdateTag() { return writeInternal(new NBTTagCompound()); }

    public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    // ---- capabilities ----
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

    /**
     * Always false and null here, whereas Forge consults the capabilities attached to the tile
     * entity.
     */
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
