// Stand-in for Minecraft's ItemSlab (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import java.util.Objects;
import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSlab extends ItemBlock {
    private final BlockSlab singleSlab;
    private final BlockSlab doubleSlab;

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
        this.singleSlab = singleSlab;
        this.doubleSlab = doubleSlab;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }

    @Override
    public String getUnlocalizedName(ItemStack stack) { return singleSlab.func_150002_b(stack.func_77960_j()); }

    @Override
    public EnumActionResult onItemUse(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                                      float hitX, float hitY, float hitZ) {
        ItemStack stack = player.getHeldItem(hand);
        if (stack.func_190926_b() || !player.canPlayerEdit(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;
        Comparable<?> type = singleSlab.func_185674_a(stack);
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == singleSlab) {
            BlockSlab.EnumBlockHalf half = state.func_177229_b(BlockSlab.field_176554_a);
            boolean onOpenSide = facing == EnumFacing.UP && half == BlockSlab.EnumBlockHalf.BOTTOM
                    || facing == EnumFacing.DOWN && half == BlockSlab.EnumBlockHalf.TOP;
            if (onOpenSide && makeDouble(stack, world, pos, state, type)) return EnumActionResult.SUCCESS;
        }
        BlockPos beside = pos.func_177972_a(facing);
        IBlockState besideState = world.func_180495_p(beside);
        if (besideState.func_177230_c() == singleSlab && makeDouble(stack, world, beside, besideState, type)) return EnumActionResult.SUCCESS;
        return super.onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    // Turns a half slab of the stack's variant into the double slab.
    private boolean makeDouble(ItemStack stack, World world, BlockPos pos, IBlockState state, Comparable<?> type) {
        IProperty<?> variant = singleSlab.func_176551_l();
        Comparable<?> value = state.func_177229_b(variant);
        if (!Objects.equals(value, type)) return false;
        // Unlike Minecraft, which sets the double slab only after checking that no entity stands
        // in its box and then plays the place sound, this stub sets it with no collision check and
        // no sound.
        if (world.func_180501_a(pos, with(doubleSlab.func_176223_P(), variant, value), 11)) stack.shrink(1);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> IBlockState with(IBlockState state, IProperty<T> property, Comparable<?> value) {
        return state.func_177226_a(property, (T) value);
    }
}
