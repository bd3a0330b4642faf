// Stand-in for the game and Forge (with Forgelin) that load and run this mod: the host's part.
// It starts the mod on the client side (integrated server) or as a dedicated server, keeps a server
// world and a client world that follows it, and runs the game's flows for players.
package host;

import com.mojang.authlib.GameProfile;
import cassiokf.industrialrenewal.init.ModBlocks;
import cassiokf.industrialrenewal.init.ModItems;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.startup.SubtypeRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.UniversalBucket;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.IPeripheralTile;

public final class Host {
    public final Side side;
    public final Object mod;
    public final MinecraftServer server = new MinecraftServer();
    public WorldServer world;
    /** The client's copy of the world; null on a dedicated server. */
    public World clientWorld;
    /** The client's own player in the client world, and its server-side self. */
    public EntityPlayer clientPlayer;
    public EntityPlayerMP player;
    public final SubtypeRegistry jeiSubtypes = new SubtypeRegistry();
    private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();
    private final NetworkManager clientConnection = new NetworkManager();
    private int nextWindowId = 1;

    private Host(Side side, String modClass) throws Exception {
        this.side = side;
        bootstrap();
        Class<?> modType = Class.forName(modClass);
        Mod annotation = modType.getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(modClass + " is not a @Mod");
        this.mod = instanceOf(modType);
        injectProxies(modType);
        List<Class<?>> modClasses = scan(modType);
        for (Class<?> c : modClasses) {
            // Every class annotated @Mod.EventBusSubscriber is registered here on either side,
            // whereas Forge registers such a class only on the sides its annotation names.
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                Object instance = instanceOf(c);
                MinecraftForge.EVENT_BUS.register(instance != null ? instance : c);
            }
        }
        world = newServerWorld();
        fire(new FMLPreInitializationEvent(side));
        post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        if (FluidRegistry.isUniversalBucketEnabled()) ForgeRegistries.ITEMS.register(new UniversalBucket());
        post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        if (side.isClient()) post(new ModelRegistryEvent());
        fire(new FMLInitializationEvent(side));
        fire(new FMLPostInitializationEvent(side));
        fire(new FMLServerStartingEvent(server));
        if (side.isClient()) {
            for (Class<?> c : modClasses) {
                if (c.isAnnotationPresent(JEIPlugin.class) && IModPlugin.class.isAssignableFrom(c))
                    ((IModPlugin) c.getDeclaredConstructor().newInstance()).registerItemSubtypes(jeiSubtypes);
            }
            clientWorld = new World(true, "world", 0);
            Minecraft.getMinecraft().setWorld(clientWorld);
        }
        EntityPlayer.openGuiHook = this::openGui;
        EntityPlayerMP.slotSentHook = this::setClientSlot;
        GuiContainer.slotClickHook = this::clientSlotClick;
    }

    /** Starts the game's client with the mod (integrated server, with the client's own player "Player"). */
    public static Host startClient(String modClass) throws Exception {
        Host host = new Host(Side.CLIENT, modClass);
        host.player = host.join("Player");
        return host;
    }

    /** Starts a dedicated server with the mod; players join with join(). */
    public static Host startServer(String modClass) throws Exception {
        return new Host(Side.SERVER, modClass);
    }

    // ---- start ----
    private static boolean bootstrapped;

    private static void bootstrap() {
        if (bootstrapped) throw new IllegalStateException("The game runs once per process");
        bootstrapped = true;
        io.netty.util.ResourceLeakDetector.setLevel(io.netty.util.ResourceLeakDetector.Level.DISABLED);
        ForgeRegistries.BLOCKS.setSink((name, block) -> Block.field_149771_c.register(nextId(Block.field_149771_c), name, block));
        ForgeRegistries.ITEMS.setSink((name, item) -> Item.field_150901_e.register(nextId(Item.field_150901_e), name, item));
        for (Block block : Blocks.ALL) {
            ForgeRegistries.BLOCKS.register(block);
            if (block != Blocks.field_150350_a) ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
        for (Item item : Items.ALL) ForgeRegistries.ITEMS.register(item);
        ModBlocks.init();
        ModItems.init();
    }

    private static int nextId(Iterable<?> registry) {
        int n = 0;
        for (Object ignored : registry) n++;
        return n;
    }

    private static Object instanceOf(Class<?> c) throws Exception {
        try {
            Field f = c.getDeclaredField("INSTANCE");
            return f.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private void injectProxies(Class<?> modType) throws Exception {
        for (Field f : modType.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy == null) continue;
            String name = side.isClient() ? proxy.clientSide() : proxy.serverSide();
            f.setAccessible(true);
            f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : mod, Class.forName(name).getDeclaredConstructor().newInstance());
        }
    }

    /** Every class of the mod's package, from the folder or jar that holds the mod class. */
    private static List<Class<?>> scan(Class<?> modType) throws Exception {
        // Only classes in the mod class's package and below are found, whereas Forge looks through
        // every class in the mod's jar or folder.
        String pkg = modType.getPackage().getName();
        List<Class<?>> found = new ArrayList<>();
        URL url = modType.getProtectionDomain().getCodeSource().getLocation();
        File root = new File(url.toURI());
        List<String> names = new ArrayList<>();
        if (root.isDirectory()) {
            collect(new File(root, pkg.replace('.', '/')), pkg, names);
        } else {
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root)) {
                jar.stream().map(java.util.jar.JarEntry::getName)
                        .filter(n -> n.startsWith(pkg.replace('.', '/')) && n.endsWith(".class"))
                        .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
        }
        java.util.Collections.sort(names);
        for (String name : names) found.add(Class.forName(name, false, modType.getClassLoader()));
        return found;
    }

    private static void collect(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /** Calls the mod's @Mod.EventHandler method that takes this lifecycle event. */
    private void fire(Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
        }
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private WorldServer newServerWorld() {
        WorldServer w = new WorldServer("world", 0);
        w.listeners.add((changed, pos, oldState, newState, flags) -> changedBlocks.add(pos));
        server.addWorld(w);
        return w;
    }

    // ---- players ----
    /** A player joins the server world at the origin; the first one on a client start is the client's own. */
    public EntityPlayerMP join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        EntityPlayerMP p = new EntityPlayerMP(world, profile);
        world.spawnEntity(p);
        server.func_184103_al().playerLoggedIn(p);
        if (side.isClient() && SimpleNetworkWrapper.clientPlayer == null) {
            SimpleNetworkWrapper.clientPlayer = p;
            clientPlayer = new EntityPlayer(clientWorld, profile);
            clientWorld.spawnEntity(clientPlayer);
            Minecraft.getMinecraft().setPlayer(clientPlayer);
        }
        return p;
    }

    public void moveTo(Entity entity, double x, double y, double z, float yaw) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
        entity.rotationYaw = yaw;
    }

    /** The client's copy of a server player, when it is the client's own. */
    private EntityPlayer clientSelf(EntityPlayer serverPlayer) {
        return serverPlayer == SimpleNetworkWrapper.clientPlayer ? clientPlayer : null;
    }

    // ---- flows ----
    /** A right click on a block's face, as the game runs it: the client's copy first, then the server, main hand then off hand. */
    public boolean rightClick(EntityPlayerMP p, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        boolean done = false;
        for (EnumHand hand : EnumHand.values()) {
            EntityPlayer self = clientSelf(p);
            if (self != null) {
                self.field_71071_by.field_70461_c = p.field_71071_by.field_70461_c;
                IBlockState clientState = clientWorld.func_180495_p(pos);
                clientState.func_177230_c().func_180639_a(clientWorld, pos, clientState, self, hand, face, hitX, hitY, hitZ);
            }
            IBlockState state = world.func_180495_p(pos);
            ItemStack stack = p.getHeldItem(hand);
            // Sneaking always skips the block here and goes straight to the held item. In the game
            // the block still acts for a sneaking player whose held stacks bypass sneaking, as
            // empty hands do.
            if (!p.isSneaking() && state.func_177230_c().func_180639_a(world, pos, state, p, hand, face, hitX, hitY, hitZ)) {
                done = true;
            } else {
                if (!stack.func_190926_b())
                    done = stack.func_77973_b().onItemUse(p, world, pos, hand, face, hitX, hitY, hitZ) == net.minecraft.util.EnumActionResult.SUCCESS;
            }
            if (done) break;
        }
        flush();
        return done;
    }

    public boolean rightClick(EntityPlayerMP p, BlockPos pos, EnumFacing face) {
        return rightClick(p, pos, face, 0.5F, 0.5F, 0.5F);
    }

    /** A survival player breaks the block with the held item; returns the stacks that dropped. */
    public List<ItemStack> harvest(EntityPlayerMP p, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        List<ItemStack> drops = new ArrayList<>();
        if (block == Blocks.field_150350_a || state.func_177230_c().func_176195_g(state, world, pos) < 0) return drops;
        int before = world.loadedEntityList.size();
        TileEntity te = world.func_175625_s(pos);
        ItemStack held = p.func_184614_ca();
        ItemStack tool = held.func_190926_b() ? ItemStack.field_190927_a : held.func_77946_l();
        // willHarvest is passed as true, and the drop call below runs for any survival player. The
        // game drops nothing when the block cannot be harvested by the player with that tool. It
        // also wears down the held tool, which never happens here.
        boolean removed = block.removedByPlayer(state, world, pos, p, true);
        if (removed && !p.isCreative()) block.func_180657_a(world, p, pos, state, te, tool);
        drops.addAll(droppedSince(before));
        flush();
        return drops;
    }

    /** The held item works as shears on an IShearable block, as Forge's shears do. */
    public List<ItemStack> shear(EntityPlayerMP p, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        List<ItemStack> drops = new ArrayList<>();
        if (state.func_177230_c() instanceof IShearable) {
            IShearable target = (IShearable) state.func_177230_c();
            ItemStack shears = p.func_184614_ca();
            if (target.isShearable(shears, world, pos)) {
                for (ItemStack stack : target.onSheared(shears, world, pos, 0)) {
                    Block.spawnAsEntity(world, pos, stack);
                    drops.add(stack);
                }
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
            }
        }
        flush();
        return drops;
    }

    private List<ItemStack> droppedSince(int before) {
        List<ItemStack> drops = new ArrayList<>();
        List<Entity> entities = world.loadedEntityList;
        for (int i = before; i < entities.size(); i++) {
            if (entities.get(i) instanceof EntityItem) drops.add(((EntityItem) entities.get(i)).getItem());
        }
        return drops;
    }

    /** The player finishes eating (or drinking) the held item. */
    public void finishUsing(EntityPlayerMP p) {
        ItemStack stack = p.func_184614_ca();
        p.setHeldItem(EnumHand.MAIN_HAND, stack.func_77973_b().onItemUseFinish(stack, world, p));
        flush();
    }

    public void entityInside(Entity entity, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180634_a(world, pos, state, entity);
    }

    public void entityFallsOn(Entity entity, BlockPos pos, float distance) {
        world.func_180495_p(pos).func_177230_c().func_180658_a(world, pos, entity, distance);
    }

    public ItemStack pickBlock(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_185473_a(world, pos, state);
    }

    /** One game tick: world tick events around the world's tick and the open containers, then the network. */
    public void tick() {
        post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
        world.tick();
        for (EntityPlayer p : new ArrayList<>(world.playerEntities)) {
            // Containers are only synced here. The game also closes a player's open container once
            // the container's canInteractWith turns false, so here a player far away keeps its
            // screen open.
            if (p.openContainer != null) p.openContainer.func_75142_b();
        }
        post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        flush();
        if (clientWorld != null) clientWorld.tick();
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) tick();
    }

    /** Sends what changed to the client: messages, then block and tile-entity updates. */
    public void flush() {
        SimpleNetworkWrapper.deliverAll();
        if (clientWorld == null) {
            changedBlocks.clear();
            return;
        }
        List<BlockPos> changed = new ArrayList<>(changedBlocks);
        changedBlocks.clear();
        // Every changed block reaches the client world whatever the distance of the client player;
        // the game sends block changes only to players whose loaded chunks include them.
        for (BlockPos pos : changed) {
            IBlockState state = world.func_180495_p(pos);
            boolean had = clientWorld.func_175625_s(pos) != null;
            clientWorld.func_180501_a(pos, state, 3);
            TileEntity serverTe = world.func_175625_s(pos);
            TileEntity clientTe = clientWorld.func_175625_s(pos);
            if (serverTe == null || clientTe == null) continue;
            if (!had) {
                clientTe.handleUpdateTag(serverTe.getUpdateTag());
            } else {
                SPacketUpdateTileEntity packet = serverTe.getUpdatePacket();
                if (packet != null) clientTe.onDataPacket(clientConnection, packet);
            }
        }
        SimpleNetworkWrapper.deliverAll();
    }

    /** Saves the server world as the game's chunks do (block id and metadata, tile-entity NBT) and loads it back. */
    public void saveAndReload() {
        NBTTagList blocks = new NBTTagList();
        for (java.util.Map.Entry<BlockPos, IBlockState> e : world.getLoadedBlocks().entrySet()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.setLong("pos", e.getKey().toLong());
            Block block = e.getValue().func_177230_c();
            tag.setString("block", block.getRegistryName().toString());
            tag.setInteger("meta", block.func_176201_c(e.getValue()));
            blocks.appendTag(tag);
        }
        NBTTagList tiles = new NBTTagList();
        for (TileEntity te : world.getLoadedTileEntities()) tiles.appendTag(te.func_189515_b(new NBTTagCompound()));
        List<EntityPlayer> players = new ArrayList<>(world.playerEntities);
        server.getWorlds();
        WorldServer loaded = newServerWorld();
        for (int i = 0; i < blocks.tagCount(); i++) {
            NBTTagCompound tag = blocks.getCompoundTagAt(i);
            Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(tag.getString("block")));
            loaded.getLoadedBlocks().put(BlockPos.fromLong(tag.getLong("pos")), block.func_176203_a(tag.getInteger("meta")));
        }
        for (int i = 0; i < tiles.tagCount(); i++) {
            NBTTagCompound tag = tiles.getCompoundTagAt(i);
            TileEntity te = TileEntity.create(loaded, tag);
            if (te != null) loaded.setTileEntity(te.getPos(), te);
        }
        world = loaded;
        for (EntityPlayer p : players) {
            p.setWorld(loaded);
            loaded.spawnEntity(p);
        }
        changedBlocks.clear();
        if (clientWorld != null) {
            clientWorld = new World(true, "world", 0);
            clientWorld.spawnEntity(clientPlayer);
            clientPlayer.setWorld(clientWorld);
            Minecraft.getMinecraft().setWorld(clientWorld);
            changedBlocks.addAll(world.getLoadedBlocks().keySet());
            for (TileEntity te : world.getLoadedTileEntities()) changedBlocks.add(te.getPos());
            List<BlockPos> all = new ArrayList<>(changedBlocks);
            changedBlocks.clear();
            for (BlockPos pos : all) {
                clientWorld.func_180501_a(pos, world.func_180495_p(pos), 2);
                TileEntity serverTe = world.func_175625_s(pos);
                TileEntity clientTe = clientWorld.func_175625_s(pos);
                if (serverTe != null && clientTe != null) clientTe.handleUpdateTag(serverTe.getUpdateTag());
            }
        }
    }

    /** A command line typed by a player or at the server console ("/plushie Steve"). */
    public int command(ICommandSender sender, String line) {
        int result = server.getCommandManager().executeCommand(sender, line);
        flush();
        return result;
    }

    // ---- screens and containers ----
    private void openGui(EntityPlayer p, Object modInstance, int id, World w, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(modInstance);
        if (handler == null) return;
        if (p instanceof EntityPlayerMP) {
            Object element = handler.getServerGuiElement(id, p, w, x, y, z);
            if (!(element instanceof Container)) return;
            Container container = (Container) element;
            if (p.openContainer != null && p.openContainer != p.inventoryContainer) p.openContainer.func_75134_a(p);
            // Window ids come from one counter shared by all players and never wrap, whereas the
            // game gives each player its own id that cycles from 1 to 100.
            container.windowId = nextWindowId++;
            p.openContainer = container;
            EntityPlayer self = clientSelf(p);
            if (self != null) {
                Object screen = handler.getClientGuiElement(id, self, clientWorld, x, y, z);
                if (screen instanceof GuiScreen) {
                    Minecraft.getMinecraft().displayGuiScreen((GuiScreen) screen);
                    if (screen instanceof GuiContainer) {
                        self.openContainer = ((GuiContainer) screen).inventorySlots;
                        self.openContainer.windowId = container.windowId;
                    }
                }
            }
            container.addListener((EntityPlayerMP) p);
        } else if (p == clientPlayer) {
            Object screen = handler.getClientGuiElement(id, p, clientWorld, x, y, z);
            if (screen instanceof GuiScreen) Minecraft.getMinecraft().displayGuiScreen((GuiScreen) screen);
        }
    }

    /** The game's set-slot packet: the client's own copy of the open container takes a slot's contents. */
    private void setClientSlot(EntityPlayerMP p, Container container, int slot, ItemStack stack) {
        EntityPlayer self = clientSelf(p);
        if (self != null && self.openContainer != null && self.openContainer.windowId == container.windowId)
            self.openContainer.putStackInSlot(slot, stack.func_77946_l());
    }

    /** The client clicks a slot of its open screen: the server's container takes the click. */
    private void clientSlotClick(int windowId, int slotId, int button, ClickType type) {
        EntityPlayerMP p = SimpleNetworkWrapper.clientPlayer;
        if (p != null && p.openContainer != null && p.openContainer.windowId == windowId) {
            p.openContainer.slotClick(slotId, button, type, p);
            p.openContainer.func_75142_b();
        }
        flush();
    }

    /** The player clicks a slot of the container open on the server. */
    public ItemStack clickSlot(EntityPlayerMP p, int slotId, int button, ClickType type) {
        ItemStack result = p.openContainer.slotClick(slotId, button, type, p);
        p.openContainer.func_75142_b();
        flush();
        return result;
    }

    /** The player closes the open screen. */
    public void closeContainer(EntityPlayerMP p) {
        if (p.openContainer != null && p.openContainer != p.inventoryContainer) {
            p.openContainer.func_75134_a(p);
            p.openContainer = p.inventoryContainer;
        }
        EntityPlayer self = clientSelf(p);
        if (self != null) {
            self.openContainer = self.inventoryContainer;
            Minecraft.getMinecraft().displayGuiScreen(null);
        }
        flush();
    }

    public GuiScreen screen() { return Minecraft.getMinecraft().getCurrentScreen(); }

    /** Draws the open screen with the mouse at (mouseX, mouseY). */
    public void drawScreen(int mouseX, int mouseY) {
        screen().func_73863_a(mouseX, mouseY, 0.0F);
    }

    /** A left click on the open screen at a point (a button or a slot). */
    public void clickScreen(int mouseX, int mouseY) throws java.io.IOException {
        screen().mouseClicked(mouseX, mouseY, 0);
        flush();
    }

    // ---- client rendering and tooltips ----
    /** Renders the client's tile entity at pos with its bound renderer. */
    public void renderTileEntity(BlockPos pos) {
        TileEntity te = clientWorld.func_175625_s(pos);
        TileEntityRendererDispatcher.instance.render(te, pos.getX(), pos.func_177956_o(), pos.getZ(), 0.0F);
    }

    public void renderItem(ItemStack stack) {
        Minecraft.getMinecraft().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.GUI);
    }

    public List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().addInformation(stack, clientWorld, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    // ---- computers ----
    /** A computer beside the tile entity calls a method of its peripheral by name. */
    public Object[] callPeripheral(BlockPos pos, EnumFacing side, String method, Object... args) throws LuaException, InterruptedException {
        IPeripheral peripheral = ((IPeripheralTile) world.func_175625_s(pos)).getPeripheral(side);
        int index = java.util.Arrays.asList(peripheral.getMethodNames()).indexOf(method);
        if (index < 0) throw new LuaException("No such method " + method);
        IComputerAccess computer = new IComputerAccess() {
            public int getID() { return 0; }

            // This gives the name of the tile's own absolute side, whereas ComputerCraft names the
            // side as the computer sees it, relative to the computer's facing.
            public String getAttachmentName() { return side.func_176610_l(); }
        };
        // Arguments reach the peripheral exactly as given, whereas ComputerCraft turns Lua numbers
        // into Double before they arrive.
        return peripheral.callMethod(computer, new ILuaContext() {}, index, args);
    }
}
