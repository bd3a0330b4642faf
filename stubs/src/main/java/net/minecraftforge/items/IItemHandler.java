// Stand-in for Forge's item handler capability interface (net.minecraftforge.items), for this mod's build.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    // The stack in the slot; callers must not change it.
    ItemStack getStackInSlot(int slot);
    // Returns what did not fit; with simulate nothing changes.
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
    // Returns what was (or would be) taken.
    ItemStack extractItem(int slot, int amount, boolean simulate);
    int getSlotLimit(int slot);
    default boolean isItemValid(int slot, ItemStack stack) { return true; }
}
