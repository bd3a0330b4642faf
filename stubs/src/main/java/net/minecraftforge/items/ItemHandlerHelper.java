// Stand-in for Forge's item handler helpers (net.minecraftforge.items), for this mod's build.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    // Same item, metadata and tag: the two may share one stack.
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || !a.func_77969_a(b) || a.func_77942_o() != b.func_77942_o()) return false;
        // Forge also compares capabilities here; this stub does not.
        return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    // Offers the stack to each slot in turn; returns the rest.
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.func_190926_b()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.func_190926_b(); i++) stack = dest.insertItem(i, stack, simulate);
        return stack.func_190926_b() ? ItemStack.field_190927_a : stack;
    }
}
