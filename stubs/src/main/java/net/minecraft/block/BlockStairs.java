// Stand-in for Minecraft's stairs block (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Facing and half kept in metadata; the shape stays straight (no neighbour shaping here). */
public class BlockStairs extends Block {
    public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    public static final PropertyEnum<EnumHalf> HALF = PropertyEnum.create("half", EnumHalf.class);
    public static final PropertyEnum<EnumShape> SHAPE = PropertyEnum.create("shape", EnumShape.class);

    private final IBlockState modelState;

    /**
     * Unlike the game's stairs, this constructor sets no sound type, light opacity or creative
     * tab.
     */
    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_177230_c().blockMaterial);
        this.modelState = modelState;
        this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(HALF, EnumHalf.BOTTOM).func_177226_a(SHAPE, EnumShape.STRAIGHT));
        this.func_149711_c(modelState.func_177230_c().blockHardness);
        this.func_149752_b(modelState.func_177230_c().blockResistance / 3.0F);
    }

    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, FACING, HALF, SHAPE); }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return false; }

    @Override
    public boolean isFullCube(IBlockState state) { return false; }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The game starts from the inherited placement state, which it builds from meta; this stub
        // starts from the default state, so the meta argument is ignored.
        IBlockState state = func_176223_P().func_177226_a(FACING, placer.func_174811_aO()).func_177226_a(SHAPE, EnumShape.STRAIGHT);
        boolean top = facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5) ? false : true;
        return state.func_177226_a(HALF, top ? EnumHalf.TOP : EnumHalf.BOTTOM);
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        IBlockState state = func_176223_P().func_177226_a(HALF, (meta & 4) > 0 ? EnumHalf.TOP : EnumHalf.BOTTOM);
        return state.func_177226_a(FACING, EnumFacing.func_82600_a(5 - (meta & 3)));
    }

    @Override
    public int getMetaFromState(IBlockState state) {
        int i = state.func_177229_b(HALF) == EnumHalf.TOP ? 4 : 0;
        return i | (5 - state.func_177229_b(FACING).func_176745_a());
    }

    public enum EnumHalf implements IStringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String name;

        EnumHalf(String name) { this.name = name; }

        public String func_176610_l() { return name; }
    }

    public enum EnumShape implements IStringSerializable {
        STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");

        private final String name;

        EnumShape(String name) { this.name = name; }

        public String func_176610_l() { return name; }
    }
}
