// Stand-in for Minecraft's container (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public List<ItemStack> inventoryItemStacks = new ArrayList<>();
    protected List<IContainerListener> field_75149_d = new ArrayList<>();
    public int windowId;

    // addSlotToContainer
    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        inventoryItemStacks.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot getSlot(int index) { return field_75151_b.get(index); }

    public List<ItemStack> getInventory() {
        List<ItemStack> list = new ArrayList<>();
        for (Slot slot : field_75151_b) list.add(slot.func_75211_c());
        return list;
    }

    public void putStackInSlot(int index, ItemStack stack) { getSlot(index).func_75215_d(stack); }

    public void addListener(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        listener.sendAllContents(this, getInventory());
        func_75142_b();
    }

    // detectAndSendChanges: each slot that differs from the last copy is sent to every listener.
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (ItemStack.func_77989_b(inventoryItemStacks.get(i), current)) continue;
            ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
            inventoryItemStacks.set(i, copy);
            for (IContainerListener listener : field_75149_d) listener.sendSlotContents(this, i, copy);
        }
    }

    // canInteractWith
    public abstract boolean func_75145_c(EntityPlayer player);

    // transferStackInSlot (shift-click); nothing moves unless a container says how.
    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    // onContainerClosed: the stack on the mouse goes back into the inventory, what does not fit is dropped.
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack held = inv.getItemStack();
        if (held.func_190926_b()) return;
        inv.setItemStack(ItemStack.field_190927_a);
        // Minecraft's container drops the whole mouse stack on close without trying the inventory;
        // this stub first adds it back and drops only what does not fit.
        inv.func_70441_a(held);
        if (!held.func_190926_b()) player.dropItem(held, false);
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
    }

    // mergeItemStack over slots [start, end) (backwards if reverse): first into matching stacks,
    // then into the first empty slot that takes the item. True if anything moved.
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; i >= start && i < end && !stack.func_190926_b(); i += step) {
                Slot slot = field_75151_b.get(i);
                ItemStack into = slot.func_75211_c();
                if (into.func_190926_b() || !sameKind(into, stack)) continue;
                int max = Math.min(slot.getItemStackLimit(stack), stack.func_77976_d());
                int n = Math.min(stack.func_190916_E(), max - into.func_190916_E());
                if (n <= 0) continue;
                into.grow(n);
                stack.shrink(n);
                slot.func_75218_e();
                moved = true;
            }
        }
        for (int i = reverse ? end - 1 : start; i >= start && i < end && !stack.func_190926_b(); i += step) {
            Slot slot = field_75151_b.get(i);
            if (slot.func_75216_d() || !slot.func_75214_a(stack)) continue;
            slot.func_75215_d(stack.splitStack(Math.min(stack.func_190916_E(), slot.getItemStackLimit(stack))));
            slot.func_75218_e();
            moved = true;
            break;
        }
        return moved;
    }

    // A plain click: PICKUP (button 0 whole stack, 1 half or one) with the stack on the mouse, and
    // QUICK_MOVE (shift-click) repeated while the slot keeps giving the same item.
    public ItemStack slotClick(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (clickType == ClickType.PICKUP && slotId == -999) {
            ItemStack held = inv.getItemStack();
            if (!held.func_190926_b()) {
                player.dropItem(dragType == 0 ? held : held.splitStack(1), true);
                if (dragType == 0 || held.func_190926_b()) inv.setItemStack(ItemStack.field_190927_a);
            }
            return ItemStack.field_190927_a;
        }
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player)) return ItemStack.field_190927_a;
            ItemStack result = ItemStack.field_190927_a;
            ItemStack moved = func_82846_b(player, slotId);
            while (!moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved)) {
                result = moved.func_77946_l();
                moved = func_82846_b(player, slotId);
            }
            return result.func_190926_b() ? moved : result;
        }
        // Any other click type returns empty and changes nothing in this stub, whereas Minecraft
        // also handles hotbar swaps, creative cloning, throwing, drag placement and double-click
        // collecting.
        if (clickType != ClickType.PICKUP) return ItemStack.field_190927_a;
        ItemStack inSlot = slot.func_75211_c();
        ItemStack result = inSlot.func_77946_l();
        ItemStack held = inv.getItemStack();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.getItemStackLimit(held));
                slot.func_75215_d(held.splitStack(n));
                if (held.func_190926_b()) inv.setItemStack(ItemStack.field_190927_a);
            }
        } else if (slot.func_82869_a(player)) {
            if (held.func_190926_b()) {
                int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                inv.setItemStack(slot.func_75209_a(n));
                if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inv.getItemStack());
            } else if (slot.func_75214_a(held)) {
                if (sameKind(inSlot, held)) {
                    int limit = Math.min(slot.getItemStackLimit(held), held.func_77976_d());
                    int n = Math.min(dragType == 0 ? held.func_190916_E() : 1, limit - inSlot.func_190916_E());
                    if (n > 0) {
                        held.shrink(n);
                        inSlot.grow(n);
                        if (held.func_190926_b()) inv.setItemStack(ItemStack.field_190927_a);
                    }
                } else if (held.func_190916_E() <= slot.getItemStackLimit(held)) {
                    slot.func_75215_d(held);
                    inv.setItemStack(inSlot);
                }
            } else if (sameKind(inSlot, held) && held.func_77976_d() > 1
                    && held.func_190916_E() + inSlot.func_190916_E() <= held.func_77976_d()) {
                ItemStack taken = slot.func_75209_a(inSlot.func_190916_E());
                held.grow(taken.func_190916_E());
                if (slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inv.getItemStack());
            }
        }
        slot.func_75218_e();
        return result;
    }
}
