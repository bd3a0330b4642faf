// Stand-in for Minecraft's vanilla block list (net.minecraft.init), for this mod's build: the few
// vanilla blocks the mod and the host use, registered by Bootstrap under their game names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockIce;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;

/**
 * Plain new objects here; in Minecraft these fields hold the registered blocks, and dirt,
 * netherrack and magma have their own subclasses.
 */
public class Blocks {
    public static final Block field_150350_a = new BlockAir().setRegistryName("minecraft", "air").func_149663_c("air");
    public static final Block field_150348_b = new BlockStone().func_149711_c(1.5F).func_149752_b(10.0F).setRegistryName("minecraft", "stone").func_149663_c("stone");
    public static final Block field_150346_d = new Block(Material.GROUND).func_149711_c(0.5F).setRegistryName("minecraft", "dirt").func_149663_c("dirt");
    public static final Block field_150424_aL = new Block(Material.field_151576_e).func_149711_c(0.4F).setRegistryName("minecraft", "netherrack").func_149663_c("netherrack");
    public static final Block field_150432_aD = new BlockIce().setRegistryName("minecraft", "ice").func_149663_c("ice");
    public static final Block field_189877_df = new Block(Material.field_151576_e).func_149711_c(0.5F).func_149715_a(0.2F).setRegistryName("minecraft", "magma").func_149663_c("magma");
    public static final Block CHEST = new BlockChest().setRegistryName("minecraft", "chest").func_149663_c("chest");

    public static final Block[] ALL = {field_150350_a, field_150348_b, field_150346_d, field_150424_aL, field_150432_aD, field_189877_df, CHEST};
}
