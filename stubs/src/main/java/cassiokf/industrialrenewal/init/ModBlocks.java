// Stand-in for Industrial Renewal's ModBlocks (cassiokf.industrialrenewal.init), for this mod's build.
package cassiokf.industrialrenewal.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

// Only the two catwalks, as plain iron blocks. The host calls init() before loading the mod.
public class ModBlocks {
    public static Block catWalk;
    public static Block catWalkSteel;

    public static void init() {
        catWalk = block("catwalk");
        catWalkSteel = block("catwalk_steel");
    }

    private static Block block(String name) {
        Block block = new Block(Material.field_151573_f);
        block.setRegistryName("industrialrenewal", name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
