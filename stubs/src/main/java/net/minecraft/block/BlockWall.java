// Stand-in for Minecraft's wall block (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockWall extends Block {
    public static final PropertyBool field_176256_a = PropertyBool.func_177716_a("up");
    public static final PropertyBool UP = field_176256_a;
    public static final PropertyBool field_176254_b = PropertyBool.func_177716_a("north");
    public static final PropertyBool NORTH = field_176254_b;
    public static final PropertyBool field_176257_M = PropertyBool.func_177716_a("east");
    public static final PropertyBool EAST = field_176257_M;
    public static final PropertyBool field_176258_N = PropertyBool.func_177716_a("south");
    public static final PropertyBool SOUTH = field_176258_N;
    public static final PropertyBool field_176259_O = PropertyBool.func_177716_a("west");
    public static final PropertyBool WEST = field_176259_O;
    public static final PropertyEnum<EnumType> field_176255_P = PropertyEnum.create("variant", EnumType.class);
    public static final PropertyEnum<EnumType> VARIANT = field_176255_P;

    /**
     * Unlike the game's wall, no default state, sound type or creative tab is set here.
     */
    public BlockWall(Block modelBlock) {
        super(modelBlock.blockMaterial);
        this.func_149711_c(modelBlock.blockHardness);
        this.func_149752_b(modelBlock.blockResistance / 3.0F);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, UP, NORTH, EAST, WEST, SOUTH, VARIANT);
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return false; }

    @Override
    public boolean isFullCube(IBlockState state) { return false; }

    /**
     * The game's wall decides by the neighbour's face shape toward it, also joins fence gates and
     * excludes some blocks, while this stub checks only for another wall or one state test.
     */
    private boolean canConnectTo(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() instanceof BlockWall || state.func_185915_l();
    }

    @Override
    public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) {
        boolean n = canConnectTo(world, pos.func_177972_a(EnumFacing.NORTH));
        boolean e = canConnectTo(world, pos.func_177972_a(EnumFacing.EAST));
        boolean s = canConnectTo(world, pos.func_177972_a(EnumFacing.SOUTH));
        boolean w = canConnectTo(world, pos.func_177972_a(EnumFacing.WEST));
        boolean straight = n && !e && s && !w || !n && e && !s && w;
        return state.func_177226_a(UP, !straight || !world.func_175623_d(pos.func_177984_a()))
                .func_177226_a(NORTH, n).func_177226_a(EAST, e).func_177226_a(SOUTH, s).func_177226_a(WEST, w);
    }

    public enum EnumType implements IStringSerializable {
        NORMAL("cobblestone"), MOSSY("mossy_cobblestone");

        private final String name;

        EnumType(String name) { this.name = name; }

        public String func_176610_l() { return name; }
    }
}
