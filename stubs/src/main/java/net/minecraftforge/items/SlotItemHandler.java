// Stand-in for Forge's container slot over an item handler (net.minecraftforge.items), for this mod's build.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    // The inventory a Slot needs; the handler holds the stacks.
    private static final IInventory EMPTY_INVENTORY = new IInventory() {
        public int getSizeInventory() { return 0; }
        public boolean isEmpty() { return true; }
        public ItemStack getStackInSlot(int index) { return ItemStack.field_190927_a; }
        public ItemStack func_70298_a(int index, int count) { return ItemStack.field_190927_a; }
        public ItemStack removeStackFromSlot(int index) { return ItemStack.field_190927_a; }
        public void func_70299_a(int index, ItemStack stack) { }
        public void func_70296_d() { }
        public void clear() { }
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(EMPTY_INVENTORY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) { return !stack.func_190926_b() && itemHandler.isItemValid(index, stack); }
    @Override
    public ItemStack func_75211_c() { return itemHandler.getStackInSlot(index); }
    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }
    @Override
    public int getSlotStackLimit() { return itemHandler.getSlotLimit(index); }
    /**
     * Here the limit is just the smaller of the slot limit and the item's maximum stack size.
     * Forge's SlotItemHandler instead works it out by simulating an insert of a full stack into
     * the handler, so the handler's own insert rules are not consulted here.
     */
    @Override
    public int getItemStackLimit(ItemStack stack) { return Math.min(getSlotStackLimit(), stack.func_77976_d()); }
    @Override
    public boolean func_82869_a(EntityPlayer player) { return !itemHandler.extractItem(index, 1, true).func_190926_b(); }
    @Override
    public ItemStack func_75209_a(int amount) { return itemHandler.extractItem(index, amount, false); }
}
