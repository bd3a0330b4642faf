/*
 * Lays out only the player's inventory on an 18-pixel grid: twenty-seven main slots, then nine
 * hotbar slots. func_75145_c accepts every player, and func_82846_b always returns the empty
 * stack.
 */
package net.renmevik.recookiecaves.containers

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.InventoryPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

class ControlPanelContainer(playerInv: InventoryPlayer, panelTE: ControlPanelTE ) : Container() {

    init {
        // Player Slots
        for (y in 0..2) {
            for (x in 0..8) {
                // Index x + y * 9 + 9 skips the hotbar, so x = 2, y = 1 gives inventory index 20
                // at pixel (56, 158).
                val slot = Slot(playerInv, x + y * 9 + 9, 20 + x * 18, 140 + y * 18)
                func_75146_a(slot)
            }
        }
        for (x in 0..8) {
            val slot = Slot(playerInv, x, 20 + x * 18, 198)
            func_75146_a(slot)
        }
    }


    override fun func_75145_c(player: EntityPlayer): Boolean {
        return true
    }

    override fun func_82846_b(playerIn: EntityPlayer, index: Int): ItemStack {
        return ItemStack.field_190927_a
    }

}
