// Stand-in for Forge's ForgeRegistries (net.minecraftforge.fml.common.registry), for this mod's build.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistry;

// The game's block and item registries; the host sets their sinks into Block's and Item's registries.
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, Block::getRegistryName);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, Item::getRegistryName);
}
