// Stand-in for Minecraft's Item (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    // Filled as item blocks are made.
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    protected int maxStackSize = 64;
    private int maxDamage;
    private boolean hasSubtypes;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;
    private ResourceLocation registryName;
    private TileEntityItemStackRenderer teisr;

    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    public static Item func_111206_d(String id) {
        Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
        if (item == null) {
            try { item = field_150901_e.getObjectById(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        }
        return item;
    }

    // Registry name, set once (Forge).
    public final Item setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return this;
    }
    /**
     * A name with no domain gets ResourceLocation's default minecraft domain here; Forge's version
     * gives it the active mod's id instead.
     */
    public final Item setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
    public final Item setRegistryName(String domain, String path) { return setRegistryName(new ResourceLocation(domain, path)); }
    public final ResourceLocation getRegistryName() { return registryName; }

    public Item setUnlocalizedName(String name) { unlocalizedName = name; return this; }
    public String getUnlocalizedName() { return "item." + unlocalizedName; }
    public String getUnlocalizedName(ItemStack stack) { return getUnlocalizedName(); }
    public String getItemStackDisplayName(ItemStack stack) { return I18n.translateToLocal(getUnlocalizedName(stack) + ".name").trim(); }

    public Item setCreativeTab(CreativeTabs tab) { tabToDisplayOn = tab; return this; }
    public CreativeTabs getCreativeTab() { return tabToDisplayOn; }
    /**
     * Only the item's own tab matches here; Minecraft also lists every item that has a tab under
     * the search tab.
     */
    public boolean isInCreativeTab(CreativeTabs tab) { return tab != null && getCreativeTab() == tab; }
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (isInCreativeTab(tab)) items.add(new ItemStack(this));
    }

    public Item setHasSubtypes(boolean hasSubtypes) { this.hasSubtypes = hasSubtypes; return this; }
    public boolean getHasSubtypes() { return hasSubtypes; }
    public int getMetadata(int damage) { return 0; }

    public Item setMaxStackSize(int size) { maxStackSize = size; return this; }
    public int getItemStackLimit() { return maxStackSize; }
    public int getItemStackLimit(ItemStack stack) { return getItemStackLimit(); }
    public Item setMaxDamage(int damage) { maxDamage = damage; return this; }
    public boolean isDamageable() { return maxDamage > 0 && (!hasSubtypes || maxStackSize == 1); }

    // Right-click on a block with this item; the host calls it when the block did not take the click.
    public EnumActionResult onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                                      float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityLivingBase entityLiving) { return stack; }

    public void addInformation(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) { }

    public void setTileEntityItemStackRenderer(TileEntityItemStackRenderer renderer) { teisr = renderer; }
    public TileEntityItemStackRenderer getTileEntityItemStackRenderer() { return teisr; }

    @Override
    public String toString() { return registryName == null ? super.toString() : registryName.toString(); }
}
