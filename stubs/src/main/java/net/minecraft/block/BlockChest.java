// Stand-in for Minecraft's chest block (net.minecraft.block), for this mod's build: a plain
// container block whose tile entity exposes an item handler, as the game's chest does.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Unlike the game's chest, there is no facing, chest type or double chest.
 */
public class BlockChest extends Block {
    public BlockChest() {
        super(Material.WOOD);
        func_149711_c(2.5F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityChest(); }

    @Override
    public boolean isOpaqueCube(IBlockState state) { return false; }
}
