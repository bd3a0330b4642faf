// Stand-in for Minecraft's container slot (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    public int slotNumber;
    public int xPos;
    public int yPos;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = x;
        this.yPos = y;
    }

    // getStack
    public ItemStack func_75211_c() { return inventory.getStackInSlot(slotIndex); }
    // getHasStack
    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
    // putStack
    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        func_75218_e();
    }
    // onSlotChanged
    public void func_75218_e() { inventory.func_70296_d(); }
    // isItemValid
    public boolean func_75214_a(ItemStack stack) { return true; }
    // canTakeStack
    public boolean func_82869_a(EntityPlayer player) { return true; }
    // decrStackSize
    public ItemStack func_75209_a(int amount) { return inventory.func_70298_a(slotIndex, amount); }
    // onTake
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    public int getSlotStackLimit() { return inventory.getInventoryStackLimit(); }
    public int getItemStackLimit(ItemStack stack) { return getSlotStackLimit(); }
}
