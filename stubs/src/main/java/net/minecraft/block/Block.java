// Stand-in for Minecraft's Block with Forge's additions (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class Block {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();
    public static final AxisAlignedBB field_185506_k = null;
    public static final AxisAlignedBB NULL_AABB = field_185506_k;
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    protected boolean field_149783_u;
    protected final BlockStateContainer field_176227_L;
    protected final Material blockMaterial;
    protected float blockHardness;
    protected float blockResistance;
    protected int lightValue;
    private IBlockState defaultBlockState;
    private ResourceLocation registryName;
    private String unlocalizedName = "null";
    private CreativeTabs displayOnCreativeTab;
    private final Map<IBlockState, String> harvestTools = new HashMap<>();
    private final Map<IBlockState, Integer> harvestLevels = new HashMap<>();

    public Block(Material material) {
        this.blockMaterial = material;
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    // ---- registry and names ----
    public final Block setRegistryName(String domain, String path) { return setRegistryName(new ResourceLocation(domain, path)); }

    /**
     * The string goes to ResourceLocation unchanged, whereas Forge's setRegistryName(String) puts
     * the active mod's id in front of a name that has no domain.
     */
    public final Block setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    public final Block setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on " + registryName);
        registryName = name;
        return this;
    }

    public final ResourceLocation getRegistryName() { return registryName; }

    public Block func_149663_c(String name) { unlocalizedName = name; return this; }

    public Block setUnlocalizedName(String name) { return func_149663_c(name); }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public Block func_149647_a(CreativeTabs tab) { displayOnCreativeTab = tab; return this; }

    public Block setCreativeTab(CreativeTabs tab) { return func_149647_a(tab); }

    public CreativeTabs getCreativeTabToDisplayOn() { return displayOnCreativeTab; }

    /**
     * Returns this and changes nothing; vanilla's disableStats turns off statistics for the block.
     */
    public Block disableStats() { return this; }

    @Override
    public String toString() { return "Block{" + registryName + "}"; }

    // ---- states ----
    protected BlockStateContainer func_180661_e() { return createBlockState(); }

    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this); }

    public BlockStateContainer getBlockState() { return field_176227_L; }

    public final IBlockState func_176223_P() { return defaultBlockState; }

    public final IBlockState getDefaultState() { return func_176223_P(); }

    protected final void func_180632_j(IBlockState state) { defaultBlockState = state; }

    protected final void setDefaultState(IBlockState state) { func_180632_j(state); }

    public IBlockState func_176203_a(int meta) { return getStateFromMeta(meta); }

    public IBlockState getStateFromMeta(int meta) { return func_176223_P(); }

    public int func_176201_c(IBlockState state) { return getMetaFromState(state); }

    public int getMetaFromState(IBlockState state) {
        if (!state.getProperties().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data");
        return 0;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return getActualState(state, world, pos); }

    public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_176203_a(meta);
    }

    public EnumFacing[] getValidRotations(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        for (IProperty<?> prop : state.getProperties().keySet()) {
            if (prop.getName().equals("facing") && prop instanceof PropertyDirection)
                return ((PropertyDirection) prop).getAllowedValues().toArray(new EnumFacing[0]);
        }
        return new EnumFacing[0];
    }

    // ---- material, shape, light, rendering ----
    public Material getMaterial(IBlockState state) { return blockMaterial; }

    public EnumPushReaction getMobilityFlag(IBlockState state) { return blockMaterial.getMobilityFlag(); }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(state); }

    public boolean isOpaqueCube(IBlockState state) { return true; }

    public boolean func_149686_d(IBlockState state) { return isFullCube(state); }

    public boolean isFullCube(IBlockState state) { return true; }

    /**
     * Always true here; vanilla returns its fullBlock flag, which is set from whether the default
     * state is an opaque cube, so a block that overrides isOpaqueCube to false still reports true
     * in this stub.
     */
    public boolean func_149730_j(IBlockState state) { return true; }

    public boolean func_149637_q(IBlockState state) { return blockMaterial.blocksMovement() && func_149686_d(state); }

    public boolean func_149721_r(IBlockState state) { return blockMaterial.isOpaque() && func_149686_d(state); }

    public boolean func_185481_k(IBlockState state) { return state.func_185904_a().isOpaque() && state.func_185917_h(); }

    public boolean isReplaceable(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().isReplaceable(); }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }

    public BlockRenderLayer func_180664_k() { return getBlockLayer(); }

    public BlockRenderLayer getBlockLayer() { return BlockRenderLayer.SOLID; }

    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) { return func_180664_k() == layer; }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return getBoundingBox(state, source, pos); }

    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) { return FULL_BLOCK_AABB; }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return getCollisionBoundingBox(state, world, pos); }

    public AxisAlignedBB getCollisionBoundingBox(IBlockState state, IBlockAccess world, BlockPos pos) { return func_185496_a(state, world, pos); }

    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
        func_185492_a(pos, entityBox, collidingBoxes, func_180646_a(state, world, pos));
    }

    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, AxisAlignedBB blockBox) {
        if (blockBox != null) {
            AxisAlignedBB box = blockBox.offset(pos);
            if (entityBox.intersects(box)) collidingBoxes.add(box);
        }
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return getBlockFaceShape(world, state, pos, face);
    }

    public BlockFaceShape getBlockFaceShape(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

    public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos) {
        return func_185481_k(state) || state.func_177230_c().func_193383_a(world, state, pos, EnumFacing.UP) == BlockFaceShape.SOLID;
    }

    public Block func_149715_a(float value) { lightValue = (int) (15.0F * value); return this; }

    public int func_149750_m(IBlockState state) { return lightValue; }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149750_m(state); }

    public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos) { return getPackedLightmapCoords(state, source, pos); }

    public int getPackedLightmapCoords(IBlockState state, IBlockAccess source, BlockPos pos) {
        return source.func_175626_b(pos, getLightValue(state, source, pos));
    }

    /**
     * The sound type is dropped, unlike vanilla, which stores it for getSoundType.
     */
    public Block func_149672_a(SoundType sound) { return this; }

    // ---- hardness and harvest ----
    public Block func_149711_c(float hardness) {
        blockHardness = hardness;
        if (blockResistance < hardness * 5.0F) blockResistance = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) { blockResistance = resistance * 3.0F; return this; }

    public Block func_149722_s() { return func_149711_c(-1.0F); }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return getBlockHardness(state, world, pos); }

    public float getBlockHardness(IBlockState state, World world, BlockPos pos) { return blockHardness; }

    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) { return blockResistance / 5.0F; }

    public void setHarvestLevel(String toolClass, int level) {
        for (IBlockState state : field_176227_L.getValidStates()) setHarvestLevel(toolClass, level, state);
    }

    public void setHarvestLevel(String toolClass, int level, IBlockState state) {
        harvestTools.put(state, toolClass);
        harvestLevels.put(state, level);
    }

    public String getHarvestTool(IBlockState state) { return harvestTools.get(state); }

    public int getHarvestLevel(IBlockState state) { return harvestLevels.getOrDefault(state, -1); }

    /**
     * Always true; Forge's version refuses the ender dragon on a set of hard blocks and defers to
     * EntityWither.canDestroyBlock for withers and their skulls.
     */
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) { return true; }

    // ---- placement, activation, neighbours, ticks ----
    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().isReplaceable(world, pos); }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        neighborChanged(state, world, pos, block, fromPos);
    }

    public void neighborChanged(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.fall(fallDistance, 1.0F);
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.removeTileEntity(pos);
    }

    // ---- tile entities ----
    public boolean hasTileEntity(IBlockState state) { return false; }

    public TileEntity createTileEntity(World world, IBlockState state) { return null; }

    // ---- harvest and drops ----
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        // Unlike vanilla, no block-mined statistic and no hunger exhaustion are added to the
        // player here.
        if (func_149700_E() && fortuneOf(stack, 33) > 0) {
            List<ItemStack> items = new ArrayList<>();
            items.add(func_180643_i(state));
            float chance = fireHarvestDrops(items, world, pos, state, 0, 1.0F, true, player);
            // Each silk-touch item spawns only if a random roll is at or below the chance the
            // event returns, while vanilla spawns every listed item and ignores that chance;
            // vanilla also leaves out an empty silk-touch stack before firing the event.
            for (ItemStack item : items) if (world.field_73012_v.nextFloat() <= chance) spawnAsEntity(world, pos, item);
        } else {
            harvesters.set(player);
            func_176226_b(world, pos, state, fortuneOf(stack, 35));
            harvesters.set(null);
        }
    }

    protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();

    /** The level of the enchantment with the given id (33 silk touch, 35 fortune) on the stack. */
    private static int fortuneOf(ItemStack stack, int id) {
        if (stack == null || stack.func_190926_b() || !stack.func_77942_o()) return 0;
        NBTTagList ench = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < ench.func_74745_c(); i++) {
            NBTTagCompound e = ench.getCompoundTagAt(i);
            if (e.getShort("id") == id) return e.getShort("lvl");
        }
        return 0;
    }

    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public void dropBlockAsItemWithChance(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Only the client check guards drops here; Forge also returns early while
        // world.restoringBlockSnapshots is set.
        if (world.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.create();
        getDrops(drops, world, pos, state, fortune);
        chance = fireHarvestDrops(drops, world, pos, state, fortune, chance, false, harvesters.get());
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= chance) spawnAsEntity(world, pos, drop);
        }
    }

    private static float fireHarvestDrops(List<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune, float chance, boolean silk, EntityPlayer player) {
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, chance, drops, player, silk);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDropChance();
    }

    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        // Vanilla also needs the doTileDrops game rule and no snapshot restore, places the item at
        // a random point 0.25 to 0.75 into the block instead of its centre, and sets the default
        // pickup delay; this stub does none of these.
        if (!world.field_72995_K && !stack.func_190926_b())
            world.spawnEntity(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        int count = quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) { return 1; }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    public int func_180651_a(IBlockState state) { return damageDropped(state); }

    public int damageDropped(IBlockState state) { return 0; }

    public boolean func_149700_E() { return func_149686_d(func_176223_P()) && !hasTileEntity(func_176223_P()); }

    public ItemStack func_180643_i(IBlockState state) {
        Item item = Item.func_150898_a(this);
        return new ItemStack(item, 1, item.getHasSubtypes() ? func_176201_c(state) : 0);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    // ---- creative list and tooltip ----
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) { getSubBlocks(tab, items); }

    public void getSubBlocks(CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }
}
