// Stand-in for Minecraft's ItemBlock (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        // Minecraft fills this map when the item block is registered, not when it is built.
        BLOCK_TO_ITEM.put(block, this);
    }

    // Places the block like the game: on the clicked block if replaceable, else beside it on the clicked face.
    @Override
    public EnumActionResult onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                                      float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().isReplaceable(world, pos)) pos = pos.func_177972_a(facing);
        ItemStack stack = player.getHeldItem(hand);
        if (stack.func_190926_b() || !player.canPlayerEdit(pos, facing, stack) || !mayPlace(world, pos, facing)) return EnumActionResult.FAIL;
        IBlockState state = block.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, getMetadata(stack.getMetadata()), player, hand);
        // Unlike Minecraft, no placing sound plays here.
        if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) stack.shrink(1);
        return EnumActionResult.SUCCESS;
    }

    protected boolean mayPlace(World world, BlockPos pos, EnumFacing side) {
        // Minecraft's check also refuses a spot where an entity overlaps the new block; this one
        // does not.
        return world.func_180495_p(pos).func_177230_c().isReplaceable(world, pos) && block.canPlaceBlockOnSide(world, pos, side);
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) return false;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == block) {
            setTileEntityNBT(world, player, pos, stack);
            block.func_180633_a(world, pos, state, player, stack);
        }
        return true;
    }

    // Applies the stack's BlockEntityTag (all keys but x, y, z) to the tile entity placed at pos.
    public static boolean setTileEntityNBT(World world, EntityPlayer player, BlockPos pos, ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b("BlockEntityTag", 10)) return false;
        // Minecraft also refuses operator-only tile entities for players who cannot use command
        // blocks; this stub does not check.
        TileEntity te = world.func_175625_s(pos);
        if (te == null) return false;
        NBTTagCompound data = te.func_189515_b(new NBTTagCompound());
        NBTTagCompound before = data.copy();
        NBTTagCompound entityTag = tag.func_74775_l("BlockEntityTag").copy();
        entityTag.removeTag("x");
        entityTag.removeTag("y");
        entityTag.removeTag("z");
        data.merge(entityTag);
        if (data.equals(before)) return false;
        te.func_145839_a(data);
        te.func_70296_d();
        return true;
    }

    @Override
    public String getUnlocalizedName() { return block.func_149739_a(); }
    @Override
    public String getUnlocalizedName(ItemStack stack) { return block.func_149739_a(); }

    @Override
    public void addInformation(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) { block.func_190948_a(stack, world, tooltip, flag); }

    @Override
    public CreativeTabs getCreativeTab() { return block.getCreativeTabToDisplayOn(); }
    @Override
    public void getSubItems(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (isInCreativeTab(tab)) block.func_149666_a(tab, items);
    }
}
