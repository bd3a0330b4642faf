// Stand-in for Minecraft's slab block (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.create("half", EnumBlockHalf.class);
    protected static final AxisAlignedBB AABB_BOTTOM_HALF = new AxisAlignedBB(0, 0, 0, 1, 0.5, 1);
    protected static final AxisAlignedBB AABB_TOP_HALF = new AxisAlignedBB(0, 0.5, 0, 1, 1, 1);

    /**
     * Unlike the game's slab, this constructor sets neither the full-block flag nor a light
     * opacity of 255.
     */
    public BlockSlab(Material material) {
        super(material);
    }

    public abstract boolean func_176552_j();

    public abstract IProperty<?> func_176551_l();

    public abstract Comparable<?> func_185674_a(ItemStack stack);

    public abstract String func_150002_b(int meta);

    // Top half when the bottom face or the upper half of a side face is clicked.
    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // For a double slab the game first forces the half to bottom, but this stub returns the
        // inherited state unchanged.
        IBlockState state = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
        if (func_176552_j()) return state;
        boolean top = facing == EnumFacing.DOWN || facing != EnumFacing.UP && hitY > 0.5F;
        return state.func_177226_a(field_176554_a, top ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM);
    }

    @Override
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) {
        if (func_176552_j()) return FULL_BLOCK_AABB;
        return state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP ? AABB_TOP_HALF : AABB_BOTTOM_HALF;
    }

    // Solid where the slab fills the face: every face of a double slab, the top of a top half, the bottom of a bottom half.
    @Override
    public BlockFaceShape getBlockFaceShape(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        if (func_176552_j()) return BlockFaceShape.SOLID;
        EnumBlockHalf half = state.func_177229_b(field_176554_a);
        return face == EnumFacing.UP && half == EnumBlockHalf.TOP || face == EnumFacing.DOWN && half == EnumBlockHalf.BOTTOM ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return func_176552_j(); }

    @Override
    public boolean isFullCube(IBlockState state) { return func_176552_j(); }

    @Override
    public int quantityDropped(IBlockState state, int fortune, java.util.Random random) { return func_176552_j() ? 2 : 1; }

    public enum EnumBlockHalf implements IStringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String name;

        EnumBlockHalf(String name) { this.name = name; }

        public String func_176610_l() { return name; }

        @Override
        public String toString() { return name; }
    }
}
