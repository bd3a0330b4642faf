/*
 * Sets up the slots for the control panel screen, which holds only the player's 27 main inventory
 * slots and 9 hotbar slots and no slots from the panel. Any player may interact, and
 * shift-clicking moves nothing because an empty stack is returned.
 */
package net.renmevik.recookiecaves.containers

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.InventoryPlayer
import net.minecraft.inventory.Container
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

class ControlPanelContainer(playerInv: InventoryPlayer, panelTE: ControlPanelTE) : Container() {

    init {
        //Player inventory slots
        for(i in 0..2) for (j in 0..8) addSlotToContainer(Slot(playerInv, j + i * 9 + 9, 20 + j * 18, 140 + i * 18))
        //Player quick access row
        for(i in 0..8) addSlotToContainer(Slot(playerInv, i, 20 + i * 18, 198))
    }

    override fun canInteractWith(player: EntityPlayer): Boolean {
        return true
    }

    override fun transferStackInSlot(playerIn: EntityPlayer, index: Int): ItemStack {
        return ItemStack.EMPTY
    }
}
