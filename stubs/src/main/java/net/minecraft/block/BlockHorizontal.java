// Stand-in for Minecraft's horizontally facing block (net.minecraft.block), for this mod's build.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    public static final PropertyDirection field_185512_D = PropertyDirection.create("facing",
            java.util.Arrays.asList(EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST));

    protected BlockHorizontal(Material material) {
        super(material);
    }
}
