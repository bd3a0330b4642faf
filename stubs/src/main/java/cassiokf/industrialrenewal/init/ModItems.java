// Stand-in for Industrial Renewal's ModItems (cassiokf.industrialrenewal.init), for this mod's build.
package cassiokf.industrialrenewal.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

// The screwdriver, and an ItemBlock for each catwalk. The host calls init() after ModBlocks.init().
public class ModItems {
    public static Item screwDrive;

    public static void init() {
        screwDrive = new Item();
        screwDrive.setRegistryName("industrialrenewal", "screwdrive");
        ForgeRegistries.ITEMS.register(screwDrive);
        for (var block : new net.minecraft.block.Block[] {ModBlocks.catWalk, ModBlocks.catWalkSteel}) {
            ItemBlock item = new ItemBlock(block);
            item.setRegistryName(block.getRegistryName());
            ForgeRegistries.ITEMS.register(item);
        }
    }
}
