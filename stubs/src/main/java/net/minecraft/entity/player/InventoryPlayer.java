// Stand-in for Minecraft's player inventory (net.minecraft.entity.player), for this mod's build.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

// Slots 0-35 main (0-8 the hotbar), 36-39 armour, 40 the off hand.
public class InventoryPlayer implements IInventory {
    public final List<ItemStack> mainInventory = slots(36);
    public final List<ItemStack> armorInventory = slots(4);
    public final List<ItemStack> offHandInventory = slots(1);
    private final List<List<ItemStack>> allInventories = Arrays.asList(mainInventory, armorInventory, offHandInventory);
    public final EntityPlayer player;
    public int field_70461_c;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) { this.player = player; }

    private static List<ItemStack> slots(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a)); }

    public static boolean isHotbar(int index) { return index >= 0 && index < 9; }

    public ItemStack func_70448_g() { return isHotbar(field_70461_c) ? mainInventory.get(field_70461_c) : ItemStack.field_190927_a; }

    // The stack held on the mouse while a container is open.
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack stack) { itemStack = stack; }

    public int getSizeInventory() { return 41; }

    public boolean isEmpty() {
        for (List<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }

    private List<ItemStack> listFor(int[] index) {
        for (List<ItemStack> list : allInventories) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        return null;
    }

    public ItemStack getStackInSlot(int index) {
        int[] i = {index};
        List<ItemStack> list = index < 0 ? null : listFor(i);
        return list == null ? ItemStack.field_190927_a : list.get(i[0]);
    }

    // Takes up to count from the slot; a slot left empty holds the empty stack.
    public ItemStack func_70298_a(int index, int count) {
        int[] i = {index};
        List<ItemStack> list = index < 0 ? null : listFor(i);
        if (list == null || list.get(i[0]).func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = list.get(i[0]).splitStack(count);
        if (list.get(i[0]).func_190926_b()) list.set(i[0], ItemStack.field_190927_a);
        return taken;
    }

    public ItemStack removeStackFromSlot(int index) {
        ItemStack stack = getStackInSlot(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    public void func_70299_a(int index, ItemStack stack) {
        int[] i = {index};
        List<ItemStack> list = index < 0 ? null : listFor(i);
        if (list != null) list.set(i[0], stack);
    }

    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); i++) if (mainInventory.get(i).func_190926_b()) return i;
        return -1;
    }

    private static boolean canMerge(ItemStack into, ItemStack stack) {
        return !into.func_190926_b() && into.func_77969_a(stack) && into.isStackable()
                && into.func_190916_E() < into.func_77976_d() && ItemStack.func_77970_a(into, stack);
    }

    // Fills matching stacks (held slot, off hand, then the main slots), then empty main slots.
    // The stack shrinks by what went in; true if anything did (a creative player takes it all).
    public boolean func_70441_a(ItemStack stack) {
        // Minecraft puts a damaged stack straight into the first empty main slot without merging,
        // and marks each filled slot for the pickup animation; this stub does neither.
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        List<ItemStack> order = new ArrayList<>();
        if (isHotbar(field_70461_c)) order.add(mainInventory.get(field_70461_c));
        order.add(offHandInventory.get(0));
        order.addAll(mainInventory);
        for (ItemStack into : order) {
            if (stack.func_190926_b()) break;
            if (!canMerge(into, stack)) continue;
            int n = Math.min(stack.func_190916_E(), into.func_77976_d() - into.func_190916_E());
            into.grow(n);
            stack.shrink(n);
        }
        for (int slot = getFirstEmptyStack(); slot >= 0 && !stack.func_190926_b(); slot = getFirstEmptyStack()) {
            mainInventory.set(slot, stack.splitStack(Math.min(stack.func_190916_E(), stack.func_77976_d())));
        }
        if (!stack.func_190926_b() && player != null && player.isCreative()) stack.func_190920_e(0);
        return stack.func_190916_E() < before;
    }

    public int getInventoryStackLimit() { return 64; }
    /**
     * Empty body here; Minecraft's inventory counts each call in a change counter.
     */
    public void func_70296_d() { }

    public void clear() {
        for (List<ItemStack> list : allInventories) Collections.fill(list, ItemStack.field_190927_a);
    }

    public String getName() { return "container.inventory"; }
    public ITextComponent func_145748_c_() { return new TextComponentTranslation(getName()); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }
}
