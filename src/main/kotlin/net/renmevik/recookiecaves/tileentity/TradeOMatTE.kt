/*
 * Runs a trading machine block that swaps the demanded item in the input slot for the offered item
 * in the output slot, once per server tick at most. Unless it is infinite, it takes each offer
 * from adjacent supply inventories and pushes each payment into them. Six slots hold a hand-set
 * trade pair, a computer-set trade pair, and the input and output; computerMode picks which pair
 * trade() and updateStock() read. A tick counter drives a 600-tick expiry of the single-user GUI
 * lock and a stock recount every 64 ticks, and all state round-trips through NBT.
 */
package net.renmevik.recookiecaves.tileentity

import dan200.computercraft.api.peripheral.IPeripheral
import dan200.computercraft.api.peripheral.IPeripheralTile
import java.util.Random
import java.util.UUID
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.EnumFacing
import net.minecraft.util.ITickable
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.Style
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.items.ItemHandlerHelper
import net.minecraftforge.items.ItemStackHandler
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.GUIHandler
import net.renmevik.recookiecaves.util.StackUtil

class TradeOMatTE(facing: EnumFacing) : RotationSyncTE(facing), ITickable, IPeripheralTile {
    // Random start spreads the stock updates of different machines over time
    var ticker = Random().nextInt(stockUpdateRate)
    /**
     * Player who gets the edit GUI; it is written only when set, so a machine without an owner
     * reloads with null.
     */
    var owner: UUID? = null
    var totalTradeCount = 0
    /**
     * In the shown code this is only loaded and saved; when true, trades skip the supply
     * inventories and stock is pinned to -1.
     */
    private var isInfinite = false
    var computerMode = false
    /**
     * Ticker value when the lock was taken; the expiry check in the tick compares against it, so
     * it is set whenever isGuiOpen becomes true.
     */
    var lastOpened: Int? = null
    var isGuiOpen = false
    /**
     * Number of whole offers the supply can cover, refreshed periodically; -1 marks an infinite
     * machine.
     */
    var stock = 0
    /**
     * One slot per Slots entry, ids 0 to 5.
     */
    val inventory: TradeItemHandler = TradeItemHandler(6)

    constructor() : this(EnumFacing.NORTH)

    override fun func_145839_a(tagCompound: NBTTagCompound) {
        if (tagCompound.func_74764_b("owner")) {
            val ownerTag = tagCompound.func_74775_l("owner")
            owner = ownerTag.func_186857_a("UUID")
        }
        // Tag type 10 selects compound entries; entry i restores slot i, so slot positions depend
        // on the list order written by the save method.
        val itemTagList = tagCompound.func_150295_c("items", 10)
        for (slot in 0 until itemTagList.func_74745_c()) {
            val base = itemTagList.func_179238_g(slot)
            val itemStack = ItemStack(base as NBTTagCompound)
            inventory.setStackInSlot(slot, itemStack)
        }
        stock = tagCompound.func_74762_e("stock")
        isGuiOpen = tagCompound.func_74767_n("isGuiOpen")
        // Restarts the lock timer at load, so a lock saved as open still expires 600 ticks after
        // loading.
        lastOpened = ticker
        totalTradeCount = tagCompound.func_74762_e("totalTradeCount")
        isInfinite = tagCompound.func_74767_n("isInfinite")
        computerMode = tagCompound.func_74767_n("computerMode")
        super.func_145839_a(tagCompound)
    }

    override fun func_189515_b(tagCompound: NBTTagCompound): NBTTagCompound {
        if (owner != null) {
            val ownerTag = NBTTagCompound()
            ownerTag.func_186854_a("UUID", owner!!)
            tagCompound.func_74782_a("owner", ownerTag)
        }
        val itemTagList = NBTTagList()
        // Every slot is written, empty ones included, so the list index on load matches the slot
        // id.
        for (slot in 0 until inventory.getSlots()) {
            val itemTag = NBTTagCompound()
            itemTagList.func_74742_a(inventory.getStackInSlot(slot).func_77955_b(itemTag))
        }
        tagCompound.func_74782_a("items", itemTagList)
        tagCompound.func_74768_a("stock", stock)
        tagCompound.func_74757_a("isGuiOpen", isGuiOpen)
        tagCompound.func_74768_a("totalTradeCount", totalTradeCount)
        tagCompound.func_74757_a("isInfinite", isInfinite)
        tagCompound.func_74757_a("computerMode", computerMode)
        return super.func_189515_b(tagCompound)
    }

    /**
     * Performs at most one trade and returns with nothing changed if the demand is missing or
     * unmet, the offer is empty, the output cannot take the whole offer, or the supply cannot both
     * provide the offer and accept the payment.
     */
    private fun trade() {
        val tradedIn = inventory.consumeLinked(
            Slots.INPUT,
            if (computerMode) Slots.DEMAND_COMPUTER_MODE else Slots.DEMAND,
            true
        ) ?: return
        if (StackUtil.isEmpty(tradedIn)) {
            return
        }
        val offer =
            inventory.getStackInSlot(if (computerMode) Slots.OFFER_COMPUTER_MODE else Slots.OFFER).func_77946_l()
        if (StackUtil.isEmpty(offer)) {
            return
        }
        // Example: an offer of 4 with a max stack of 64 and 61 already in the output gives 65, so
        // no trade happens until the output is emptied.
        val maxStackSize: Int = offer.func_77976_d()
        val newSize: Int =
            inventory.getStackInSlot(Slots.OUTPUT).func_190916_E() + offer.func_190916_E()
        if (newSize <= maxStackSize) {
            // The output must be empty or hold an item that stacks with the offer, otherwise the
            // insert could not take it.
            if (inventory.getStackInSlot(Slots.OUTPUT).func_190926_b() || ItemHandlerHelper.canItemStacksStack(
                    offer,
                    inventory.getStackInSlot(Slots.OUTPUT)
                )
            ) {
                if (isInfinite) {
                    inventory.consumeLinked(
                        Slots.INPUT,
                        if (computerMode) Slots.DEMAND_COMPUTER_MODE else Slots.DEMAND,
                        false
                    )
                    inventory.insertItem(Slots.OUTPUT.slotId, offer, false)
                } else {
                    // Dry runs of taking the offer from adjacent inventories and pushing the
                    // payment into them; both must move the full count before anything real
                    // happens, so a partial trade is not started.
                    var amount = StackUtil.fetch(this, offer, true)
                    if (amount != StackUtil.getSize(offer)) {
                        return
                    }
                    val transferredOut = StackUtil.distribute(this, tradedIn, true)
                    if (transferredOut != StackUtil.getSize(tradedIn)) {
                        return
                    }
                    // Real fetch; a count that differs from the dry run means items were taken
                    // that cannot be handed out, so they are logged as lost.
                    amount = StackUtil.fetch(this, offer, false)
                    if (amount == 0) {
                        return
                    } else if (amount != StackUtil.getSize(offer)) {
                        Core.logger.warn("The Trade-O-Mat at " + field_174879_c + " (island " + field_145850_b.func_72912_H().func_76065_j() + ") received an inconsistent result from an adjacent trade supply inventory, the " + amount + " items will be lost.")
                        return
                    }
                    // The demanded items leave the input and go to the supply, then the offer goes
                    // to the output and one unit of stock is used.
                    val stack = inventory.consumeLinked(
                        Slots.INPUT,
                        if (computerMode) Slots.DEMAND_COMPUTER_MODE else Slots.DEMAND,
                        false
                    )
                    StackUtil.distribute(this, stack!!, false)
                    inventory.insertItem(Slots.OUTPUT.slotId, offer, false)
                    stock--
                }
                // Counted for infinite and supplied trades alike; marking the tile entity changed
                // gets the new state saved.
                totalTradeCount++
                func_70296_d()
            }
        }
    }

    fun updateOwner(owner: UUID) {
        this.owner = owner
        sync()
    }

    /**
     * Asks for Int.MAX_VALUE copies in a dry run and divides by the offer size; example: 70
     * matching items and an offer of 4 give stock 17, the remainder dropped.
     */
    private fun updateStock() {
        val offerItem =
            inventory.getStackInSlot(if (computerMode) Slots.OFFER_COMPUTER_MODE else Slots.OFFER)
        if (offerItem.func_190926_b()) {
            stock = 0
            return
        }
        stock = StackUtil.fetch(
            this,
            StackUtil.copyWithSize(offerItem, Int.MAX_VALUE),
            true
        ) / StackUtil.getSize(offerItem)
    }

    /**
     * The owner always gets the edit GUI, even while another player holds the lock; anyone else
     * gets the trade GUI only when it is free, and opening it takes the lock and starts its
     * 600-tick timer.
     */
    fun openGUI(player: EntityPlayer) {
        if (owner != null && owner == player.func_146103_bH().getId()) {
            player.openGui(Core, GUIHandler.TRADE_O_MAT_EDIT, field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p())
            return
        }
        if (isGuiOpen) {
            val text: ITextComponent = TextComponentString("Already in use!")
            text.func_150255_a(Style().func_150238_a(TextFormatting.RED))
            player.func_146105_b(text, true)
            return
        }
        isGuiOpen = true
        lastOpened = ticker
        player.openGui(Core, GUIHandler.TRADE_O_MAT, field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p())
    }

    override fun func_73660_a() {
        // Only the server side runs trades and counters.
        if (field_145850_b.field_72995_K) {
            return
        }
        // Release the GUI lock after 600 ticks
        if (isGuiOpen && ticker - lastOpened!! >= 600) {
            isGuiOpen = false
            // Resetting the ticker also shifts when the next 64-tick stock recount falls.
            ticker = 0
        }
        // A trade is tried every tick, before the stock recount check.
        trade()
        ticker++
        if (isInfinite) {
            // Infinite machines never recount stock.
            stock = -1
            return
        }
        if (ticker % stockUpdateRate != 0) {
            return
        }
        updateStock()
    }

    /**
     * A new wrapper is created on each call, whatever the side.
     */
    override fun getPeripheral(dir: EnumFacing): IPeripheral {
        return TradeOMatTEPeripheral(this)
    }

    /**
     * Ids match the six inventory slots; the COMPUTER_MODE pair is the one the peripheral writes.
     */
    enum class Slots(val slotId: Int) {
        DEMAND(0), OFFER(1), INPUT(2), OUTPUT(3), DEMAND_COMPUTER_MODE(4), OFFER_COMPUTER_MODE(5);
    }

    class TradeItemHandler
        (size: Int) : ItemStackHandler(size) {
        // Extracts from slot exactly as many items as linkedSlot holds, if slot has at least that
        // many of a stackable item; returns null when the linked slot is empty, the slot is short,
        // or the items differ. Example: demand 3 and input 5 of the same item extract 3 and leave
        // 2, while a simulation leaves all 5.
        fun consumeLinked(slot: Slots, linkedSlot: Slots, simulate: Boolean): ItemStack? {
            val linkedStack: ItemStack = getStackInSlot(linkedSlot.slotId)
            val consumeStack: ItemStack = getStackInSlot(slot.slotId)
            var ret: ItemStack? = null
            if (StackUtil.isEmpty(linkedStack)) {
                return ret
            }
            if (consumeStack == ItemStack.field_190927_a || consumeStack.func_190916_E() < linkedStack
                    .func_190916_E()
            ) {
                return ret
            }
            if (ItemHandlerHelper.canItemStacksStack(consumeStack, linkedStack)) {
                ret = extractItem(slot.slotId, linkedStack.func_190916_E(), simulate)
            }
            return ret
        }

        fun getStackInSlot(slot: Slots): ItemStack {
            return getStackInSlot(slot.slotId)
        }
    }

    companion object {
        /**
         * Ticks between stock recounts; also the bound for the random starting ticker.
         */
        private const val stockUpdateRate = 64
    }
}
