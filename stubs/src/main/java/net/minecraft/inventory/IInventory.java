// Stand-in for Minecraft's inventory interface (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int getSizeInventory();
    boolean isEmpty();
    ItemStack getStackInSlot(int index);
    // decrStackSize
    ItemStack func_70298_a(int index, int count);
    ItemStack removeStackFromSlot(int index);
    // setInventorySlotContents
    void func_70299_a(int index, ItemStack stack);
    // markDirty
    void func_70296_d();
    void clear();
    default int getInventoryStackLimit() { return 64; }
}
