// Stand-in for Minecraft's block access interface (net.minecraft.world), for this mod's build.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess {
    IBlockState func_180495_p(BlockPos pos);

    TileEntity func_175625_s(BlockPos pos);

    TileEntity getTileEntity(BlockPos pos);

    int func_175626_b(BlockPos pos, int lightValue);

    int getCombinedLight(BlockPos pos, int lightValue);

    boolean func_175623_d(BlockPos pos);
}
