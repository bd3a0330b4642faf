/*
 * Editing view of a TradeOMatTE: demand and offer are plain item-handler slots on entries 0 and 1,
 * the input slot accepts only stacks matching the demand by both func_179545_c and func_77970_a,
 * and the output slot refuses func_75214_a. Thirty-six player slots follow as container slots 4 to
 * 39. Unlike the trading view, it ignores computerMode and leaves isGuiOpen alone on close.
 */
package net.renmevik.recookiecaves.containers

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.InventoryPlayer
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.items.SlotItemHandler
import net.renmevik.recookiecaves.tileentity.TradeOMatTE

class TradeOMatEditContainer(playerInv: InventoryPlayer, tileEntity: TradeOMatTE ) : NetworkedContainer(tileEntity) {

    init {
        // With no overrides, this slot and the offer slot accept whatever the base SlotItemHandler
        // allows.
        val demandSlot = func_75146_a(SlotItemHandler(tileEntity.inventory, 0, 56, 32))

        func_75146_a(SlotItemHandler(tileEntity.inventory, 1, 56, 86))

        val inputSlot = func_75146_a(object : SlotItemHandler(tileEntity.inventory, 2, 129, 32) {
            override fun func_75214_a(stack: ItemStack): Boolean {
                // Both checks read demandSlot live, so editing the demand immediately changes what
                // the input accepts.
                return ItemStack.func_179545_c(stack, demandSlot.func_75211_c()) && ItemStack.func_77970_a(stack, demandSlot.func_75211_c())
            }
        })

        val outputSlot = func_75146_a(object : SlotItemHandler(tileEntity.inventory, 3, 129, 86) {
            override fun func_75214_a(stack: ItemStack): Boolean {
                return false
            }
        })


        // Player Slots
        for (y in 0..2) {
            for (x in 0..8) {
                // Placed one pixel higher than in the control panel, at 139 plus 18 per row, with
                // the hotbar at 197.
                val slot = Slot(playerInv, x + y * 9 + 9, 20 + x * 18, 139 + y * 18)
                func_75146_a(slot)
            }
        }
        for (x in 0..8) {
            val slot = Slot(playerInv, x, 20 + x * 18, 197)
            func_75146_a(slot)
        }
    }

    override fun func_75145_c(playerIn: EntityPlayer): Boolean {
        return true
    }

    override fun func_82846_b(playerIn: EntityPlayer, index: Int): ItemStack {
        var original = ItemStack.field_190927_a
        val slot = this.field_75151_b[index]
        if (slot != null && slot.func_75216_d()) {
            val slotStack = slot.func_75211_c()
            original = slotStack.func_77946_l()
            // The four trade slots (0 to 3) move to player slots 4 to 39; player stacks try slots
            // 0 to 2, never the output, where input takes only demand matches.
            if (index < 4) {
                if (!this.func_75135_a(slotStack, 4, 40, true))
                    return ItemStack.field_190927_a

            } else if (!this.func_75135_a(slotStack, 0, 3, false))
                return ItemStack.field_190927_a

            if (slotStack.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a)
            else
                slot.func_75218_e()

            // An unchanged count means nothing moved, so the empty stack is returned instead of
            // the copy.
            if(slotStack.func_190916_E() == original.func_190916_E())
                return ItemStack.field_190927_a
            slot.func_190901_a(playerIn, slotStack)
        }
        return original
    }
    /**
     * Same three field names as the trading view.
     */
    override fun getNetworkedFields() = listOf("stock", "isGuiOpen", "totalTradeCount")
}
