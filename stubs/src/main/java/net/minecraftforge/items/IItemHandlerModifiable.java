// Stand-in for Forge's settable item handler (net.minecraftforge.items), for this mod's build.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
