// Stand-in for Forge's item handler over a vanilla inventory (net.minecraftforge.items.wrapper), for this mod's build.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
    private final IInventory inv;

    public InvWrapper(IInventory inv) { this.inv = inv; }

    public IInventory getInv() { return inv; }
    public int getSlots() { return inv.getSizeInventory(); }
    public ItemStack getStackInSlot(int slot) { return inv.getStackInSlot(slot); }
    public int getSlotLimit(int slot) { return inv.getInventoryStackLimit(); }
    public boolean isItemValid(int slot, ItemStack stack) { return inv.isItemValidForSlot(slot, stack); }

    public void setStackInSlot(int slot, ItemStack stack) {
        inv.func_70299_a(slot, stack);
        inv.func_70296_d();
    }

    // Fills the slot up to the smaller of the inventory's and the item's limits.
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack existing = inv.getStackInSlot(slot);
        if (!inv.isItemValidForSlot(slot, stack)) return stack;
        if (!existing.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
        int room = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - existing.func_190916_E();
        if (room <= 0) return stack;
        int n = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            setStackInSlot(slot, ItemHandlerHelper.copyStackWithSize(stack, existing.func_190916_E() + n));
        }
        return n == stack.func_190916_E() ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - n);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.field_190927_a;
        ItemStack existing = inv.getStackInSlot(slot);
        if (existing.func_190926_b()) return ItemStack.field_190927_a;
        int n = Math.min(amount, existing.func_190916_E());
        if (simulate) return ItemHandlerHelper.copyStackWithSize(existing, n);
        ItemStack taken = inv.func_70298_a(slot, n);
        inv.func_70296_d();
        return taken;
    }
}
