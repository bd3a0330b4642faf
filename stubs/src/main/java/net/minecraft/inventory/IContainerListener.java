// Stand-in for Minecraft's container watcher (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface IContainerListener {
    void sendAllContents(Container container, List<ItemStack> items);
    void sendSlotContents(Container container, int slot, ItemStack stack);
}
