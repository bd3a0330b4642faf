/*
 * Trading view of a TradeOMatTE: the demand and offer slots only display their stacks, the input
 * slot takes stacks that func_77989_b matches to the demand, and the output slot refuses
 * func_75214_a. Call order makes these container slots 0 to 3 and the player's thirty-six slots 4
 * to 39, which are the ranges func_82846_b uses.
 */
package net.renmevik.recookiecaves.containers

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.InventoryPlayer
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.minecraftforge.items.SlotItemHandler
import net.renmevik.recookiecaves.tileentity.TradeOMatTE

class TradeOMatContainer(playerInv: InventoryPlayer, tileEntity: TradeOMatTE) : NetworkedContainer(tileEntity) {

    init {
        // computerMode reads inventory entry 4 instead of 0. Every override returns false, the
        // empty stack or the given stack unchanged, so this slot only shows the demand.
        val demandSlot = func_75146_a(object : SlotItemHandler(tileEntity.inventory, if(!tileEntity.computerMode) 0 else 4, 56, 32) {
            override fun func_75214_a(stack: ItemStack): Boolean {
                return false
            }

            override fun func_82869_a(playerIn: EntityPlayer): Boolean {
                return false
            }

            override fun func_75209_a(amount: Int): ItemStack {
                return ItemStack.field_190927_a
            }

            override fun func_190901_a(thePlayer: EntityPlayer, stack: ItemStack): ItemStack {
                return stack
            }
        })

        // Locked like demandSlot, reading entry 1, or entry 5 in computerMode.
        val offerSlot = func_75146_a(object : SlotItemHandler(tileEntity.inventory, if(!tileEntity.computerMode) 1 else 5, 56, 86) {
            override fun func_75214_a(stack: ItemStack): Boolean {
                return false
            }

            override fun func_82869_a(playerIn: EntityPlayer): Boolean {
                return false
            }

            override fun func_75209_a(amount: Int): ItemStack {
                return ItemStack.field_190927_a
            }

            override fun func_190901_a(thePlayer: EntityPlayer, stack: ItemStack): ItemStack {
                return stack
            }
        })

        val inputSlot = func_75146_a(object : SlotItemHandler(tileEntity.inventory, 2, 129, 32) {
            override fun func_75214_a(stack: ItemStack): Boolean {
                // Reads demandSlot live on each call, so changing the shown demand changes what
                // the input accepts.
                return ItemStack.func_77989_b(stack, demandSlot.func_75211_c())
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
                // Inventory indices 9 to 35 become container slots 4 to 30, and the hotbar row
                // below becomes 31 to 39.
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
            // Input and output (2 and 3) go to the player range 4 to 40 with the flag true; every
            // other index, player slots included, tries only 2 to 3.
            if (index in 2..3) {
                if (!this.func_75135_a(slotStack, 4, 40, true))
                    return ItemStack.field_190927_a
            } else if (!this.func_75135_a(slotStack, 2, 3, false))
                return ItemStack.field_190927_a

            if (slotStack.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a)
            else
                slot.func_75218_e()

            // Equal counts, such as 64 before and 64 after, mean nothing moved, so the empty stack
            // is returned instead of the copy.
            if(slotStack.func_190916_E() == original.func_190916_E())
                return ItemStack.field_190927_a
            slot.func_190901_a(playerIn, slotStack)
        }
        return original
    }

    override fun func_75134_a(playerIn: EntityPlayer) {
        // Runs after the base close work and clears one of the networked fields listed below.
        super.func_75134_a(playerIn)
        (tileEntity as TradeOMatTE).isGuiOpen = false
    }

    override fun getNetworkedFields() = listOf("stock", "isGuiOpen", "totalTradeCount")
}
