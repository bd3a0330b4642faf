package net.renmevik.recookiecaves.util

import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumFacing
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandler
import net.minecraftforge.items.ItemHandlerHelper

/**
 * Stack helpers and the moves between a machine and the inventories beside it, each reached
 * through its item-handler capability on the side facing the machine.
 */
object StackUtil {
    fun isEmpty(stack: ItemStack): Boolean = stack.func_190926_b()

    fun getSize(stack: ItemStack): Int = if (stack.func_190926_b()) 0 else stack.func_190916_E()

    fun copyWithSize(stack: ItemStack, size: Int): ItemStack = ItemHandlerHelper.copyStackWithSize(stack, size)

    private fun adjacentHandlers(te: TileEntity): List<IItemHandler> = EnumFacing.values().mapNotNull { facing ->
        val neighbour = te.world.func_175625_s(te.pos.func_177972_a(facing))
        // Neighbours without an item-handler capability on that side give null and are dropped.
        neighbour?.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d())
    }

    /**
     * Takes up to getSize(stack) items that stack with stack out of the adjacent inventories and
     * returns how many it got; with simulate nothing moves.
     */
    fun fetch(te: TileEntity, stack: ItemStack, simulate: Boolean): Int {
        var fetched = 0
        for (handler in adjacentHandlers(te)) {
            for (slot in 0 until handler.getSlots()) {
                // Recomputed per slot so the total never passes the request, e.g. wanting 8, a
                // slot gives 5, the next is asked for 3.
                val wanted = getSize(stack) - fetched
                if (wanted <= 0) return fetched
                // canItemStacksStack is false for an empty slot, so empty slots are skipped.
                if (!ItemHandlerHelper.canItemStacksStack(handler.getStackInSlot(slot), stack)) continue
                fetched += getSize(handler.extractItem(slot, wanted, simulate))
            }
        }
        return fetched
    }

    /**
     * Puts stack into the adjacent inventories and returns how many items went in; with simulate
     * nothing moves.
     */
    fun distribute(te: TileEntity, stack: ItemStack, simulate: Boolean): Int {
        // Works on a copy so the caller's stack is untouched; each insert returns what did not
        // fit.
        var rest = stack.func_77946_l()
        for (handler in adjacentHandlers(te)) {
            if (isEmpty(rest)) break
            rest = ItemHandlerHelper.insertItem(handler, rest, simulate)
        }
        // E.g. 16 offered and 4 left over gives 12.
        return getSize(stack) - getSize(rest)
    }
}
