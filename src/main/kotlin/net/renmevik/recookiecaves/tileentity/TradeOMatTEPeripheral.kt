/*
 * Exposes a trade machine to ComputerCraft computers as a peripheral of type "tradeomat" with four
 * methods. getMethodNames lists the names in Method enum order, and callMethod maps the incoming
 * index back through the same enum, so the enum order fixes the indices. Setters change the tile
 * entity's mode or computer-mode slots and return null; getters return an item as NBT text.
 */
package net.renmevik.recookiecaves.tileentity

import dan200.computercraft.api.lua.ArgumentHelper
import dan200.computercraft.api.lua.ILuaContext
import dan200.computercraft.api.lua.LuaException
import dan200.computercraft.api.peripheral.IComputerAccess
import dan200.computercraft.api.peripheral.IPeripheral
import net.minecraft.item.ItemStack
import net.minecraft.nbt.JsonToNBT
import net.minecraft.nbt.NBTTagCompound

class TradeOMatTEPeripheral(private val tileEntity: TradeOMatTE) : IPeripheral {
    override fun getType(): String {
        return "tradeomat"
    }

    override fun getMethodNames(): Array<String> {
        return Method.values().map { it.methodName }.toTypedArray()
    }

    override fun callMethod(computer: IComputerAccess, context: ILuaContext, method: Int,
                            args: Array<Any>): Array<Any>? {
        // An index outside the enum range throws from the array lookup.
        return callMethod(computer, context, Method.values()[method], args)
    }

    private fun callMethod(computer: IComputerAccess, context: ILuaContext, method: Method,
                           args: Array<Any>): Array<Any>? {
        when (method) {
            Method.SET_COMPUTER_MODE -> {
                // Only a call with no arguments is caught here; other missing or wrong-typed
                // arguments are left to ArgumentHelper.
                if (args.isEmpty()) {
                    throw LuaException("Method signature: setComputerMode(boolean mode)")
                }
                tileEntity.computerMode = ArgumentHelper.getBoolean(args, 0)
            }
            Method.SET_TRADE_OFFER -> {
                if (args.isEmpty()) {
                    throw LuaException("Method signature: setTradeOffer(ItemStack offer, ItemStack demand)")
                }
                val offer: String = ArgumentHelper.getString(args, 0)
                val demand: String = ArgumentHelper.getString(args, 1)
                // Both strings are parsed as NBT text and turned into item stacks.
                val offerItem = ItemStack(JsonToNBT.func_180713_a(offer))
                val demandItem = ItemStack(JsonToNBT.func_180713_a(demand))
                // Only the computer-mode pair is overwritten; trades use it while computerMode is
                // true.
                tileEntity.inventory.setStackInSlot(TradeOMatTE.Slots.OFFER_COMPUTER_MODE.slotId, offerItem)
                tileEntity.inventory.setStackInSlot(TradeOMatTE.Slots.DEMAND_COMPUTER_MODE.slotId, demandItem)
            }
            // Getters read the hand-set slots and return the stack written into a fresh compound,
            // as text.
            Method.GET_DEMAND_ITEM -> return arrayOf<Any>(tileEntity.inventory.getStackInSlot(TradeOMatTE.Slots.DEMAND).func_77955_b(NBTTagCompound()).toString())
            Method.GET_OFFER_ITEM -> return arrayOf<Any>(tileEntity.inventory.getStackInSlot(TradeOMatTE.Slots.OFFER).func_77955_b(NBTTagCompound()).toString())
        }
        return null
    }

    override fun equals(other: IPeripheral?): Boolean {
        return other == this
    }

    /**
     * Declaration order defines the method indices computers call by.
     */
    private enum class Method(val methodName: String) {
        SET_COMPUTER_MODE("setComputerMode"),
        SET_TRADE_OFFER("setTradeOffer"),
        GET_OFFER_ITEM("getOfferItem"),
        GET_DEMAND_ITEM("getDemandItem"),
    }
}
