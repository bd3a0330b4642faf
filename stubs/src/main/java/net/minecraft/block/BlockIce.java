// Stand-in for Minecraft's ice block (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * No melting or slipperiness, unlike the game.
 */
public class BlockIce extends Block {
    public BlockIce() {
        super(Material.ICE);
        func_149711_c(0.5F);
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return false; }
}
