// Stand-in for Forge's fluid block (net.minecraftforge.fluids), for this mod's build: a still
// fluid source with its level in metadata; no flowing simulation.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockFluidClassic extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);
    protected final Fluid definedFluid;

    public BlockFluidClassic(Fluid fluid, Material material) {
        super(material);
        this.definedFluid = fluid;
    }

    public Fluid getFluid() { return definedFluid; }

    /**
     * Only LEVEL is listed, while Forge's fluid block adds unlisted flow and height properties.
     */
    @Override
    protected BlockStateContainer createBlockState() { return new BlockStateContainer(this, LEVEL); }

    @Override
    public IBlockState getStateFromMeta(int meta) { return func_176223_P().func_177226_a(LEVEL, meta & 15); }

    @Override
    public int getMetaFromState(IBlockState state) { return state.func_177229_b(LEVEL); }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(IBlockState state, IBlockAccess world, BlockPos pos) { return NULL_AABB; }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return false; }

    @Override
    public boolean isFullCube(IBlockState state) { return false; }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
}
