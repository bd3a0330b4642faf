// Stand-in for Forge's stack-array item handler (net.minecraftforge.items), for this mod's build.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;

    public ItemStackHandler() { this(1); }
    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a)); }

    public void setStackInSlot(int slot, ItemStack stack) {
        validateSlotIndex(slot);
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) {
        validateSlotIndex(slot);
        return stacks.get(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        if (!isItemValid(slot, stack)) return stack;
        validateSlotIndex(slot);
        ItemStack existing = stacks.get(slot);
        int limit = getStackLimit(slot, stack);
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        boolean reachedLimit = stack.func_190916_E() > limit;
        if (!simulate) {
            if (existing.func_190926_b()) stacks.set(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack);
            else existing.grow(reachedLimit ? limit : stack.func_190916_E());
            onContentsChanged(slot);
        }
        return reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - limit) : ItemStack.field_190927_a;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.field_190927_a;
        validateSlotIndex(slot);
        ItemStack existing = stacks.get(slot);
        if (existing.func_190926_b()) return ItemStack.field_190927_a;
        int toExtract = Math.min(amount, existing.func_77976_d());
        if (existing.func_190916_E() <= toExtract) {
            if (simulate) return existing.func_77946_l();
            stacks.set(slot, ItemStack.field_190927_a);
            onContentsChanged(slot);
            return existing;
        }
        if (!simulate) {
            stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - toExtract));
            onContentsChanged(slot);
        }
        return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
    }

    public int getSlotLimit(int slot) { return 64; }
    protected int getStackLimit(int slot, ItemStack stack) { return Math.min(getSlotLimit(slot), stack.func_77976_d()); }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    // {Items: [{Slot, id, Count, Damage, tag}...], Size}
    public NBTTagCompound serializeNBT() {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Slot", i);
            list.func_74742_a(stacks.get(i).func_77955_b(tag));
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", list);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.size());
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.getCompoundTagAt(i);
            int slot = tag.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(tag));
        }
        onLoad();
    }

    protected void validateSlotIndex(int slot) {
        if (slot < 0 || slot >= stacks.size()) throw new RuntimeException("Slot " + slot + " not in valid range - [0," + stacks.size() + ")");
    }

    protected void onLoad() { }
    protected void onContentsChanged(int slot) { }
}
