package net.renmevik.recookiecaves.tileentity

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagIntArray
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.GUIHandler

/**
 * A panel on which a player chooses, once for good, to repair or to destroy the rocket, then
 * delivers the items that path asks for.
 */
class ControlPanelTE : SyncTE() {
    /**
     * The screen uses Repair.ordinal and Destroy.ordinal as its choice buttons' ids, and 0 for
     * "Deliver Items".
     */
    enum class Path { None, Repair, Destroy }

    var selectedPath = Path.None
        private set
    var isComplete = false
        private set
    private var progress = IntArray(0)

    val requiredItems: List<ItemStack>
        get() = when (selectedPath) {
            Path.None -> emptyList()
            Path.Repair -> REPAIR_ITEMS
            Path.Destroy -> DESTROY_ITEMS
        }

    /**
     * How many of the required stack at index have been delivered.
     */
    fun getProgress(index: Int): Int = progress.getOrElse(index) { 0 }

    /**
     * A choice applies only while no path is chosen. Delivery (id 0) needs the server's player and
     * takes from the inventory what each required stack still misses.
     */
    fun guiButtonClick(id: Int, player: EntityPlayer?) {
        if (selectedPath == Path.None) {
            if (id == Path.Repair.ordinal || id == Path.Destroy.ordinal) {
                // The id indexes Path.values(), so 1 gives Repair and 2 gives Destroy.
                selectedPath = Path.values()[id]
                // One counter per required stack, each starting at zero.
                progress = IntArray(requiredItems.size)
                sync()
            }
            return
        }
        // Once a path is chosen, only id 0 acts, and nothing happens after completion or without a
        // player.
        if (id != 0 || isComplete || player == null) return
        val inventory = player.field_71071_by
        for ((index, required) in requiredItems.withIndex()) {
            for (slot in 0 until inventory.getSizeInventory()) {
                // missing is recomputed for each slot: with 32 needed and 20 taken from one slot,
                // the next slot is asked for 12.
                val missing = required.func_190916_E() - progress[index]
                if (missing <= 0) break
                val stack = inventory.getStackInSlot(slot)
                if (stack.func_190926_b() || !stack.func_77969_a(required)) continue
                // Progress grows by the count actually removed, which may be less than missing.
                progress[index] += inventory.func_70298_a(slot, missing).func_190916_E()
            }
        }
        // Complete only once every counter reaches the count of its stack.
        isComplete = requiredItems.withIndex().all { (index, required) -> progress[index] >= required.func_190916_E() }
        sync()
    }

    fun openGUI(player: EntityPlayer) {
        player.openGui(Core, GUIHandler.CONTROL_PANEL, field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p())
    }

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        compound.func_74768_a("path", selectedPath.ordinal)
        compound.func_74757_a("complete", isComplete)
        compound.func_74782_a("progress", NBTTagIntArray(progress))
        return super.func_189515_b(compound)
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        // The saved ordinal indexes Path.values(), so the enum must keep the order None, Repair,
        // Destroy.
        selectedPath = Path.values()[compound.func_74762_e("path")]
        isComplete = compound.func_74767_n("complete")
        progress = (compound.getTag("progress") as? NBTTagIntArray)?.intArray ?: IntArray(0)
        // The path is read first because the size comes from it; 2 saved entries for 4 items gain
        // two zeros, and extra entries are cut.
        progress = progress.copyOf(requiredItems.size)
        super.func_145839_a(compound)
    }

    companion object {
        /**
         * List order fixes each stack's progress index.
         */
        val REPAIR_ITEMS = listOf(
            ItemStack(Items.field_151044_h, 32),
            ItemStack(Items.field_151133_ar, 4),
            ItemStack(Items.field_151100_aR, 16, 4),
            ItemStack(Items.field_151069_bo, 8)
        )
        val DESTROY_ITEMS = listOf(
            ItemStack(Items.field_151103_aS, 16),
            ItemStack(Items.field_151174_bG, 32),
            ItemStack(Items.field_185157_bK, 1)
        )
    }
}
