/*
 * Keeps an Axis on a SyncTE, defaulting to Y; setFacing changes it and calls sync(), while
 * construction and func_145839_a set it without syncing.
 */
package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing.Axis

open class PillarTE: SyncTE {
    var axis : Axis
        private set

    constructor(): this(Axis.Y)
    constructor(axis: Axis): super() {
        this.axis = axis
    }

    fun setFacing(axis: Axis) {
        this.axis = axis
        sync()
    }

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        compound.func_74768_a("axis", this.axis.ordinal)
        return super.func_189515_b(compound)
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        // Decodes the ordinal saved by func_189515_b, so the order of Axis values decides how
        // saved data loads.
        this.axis = Axis.values()[compound.func_74762_e("axis")]
        super.func_145839_a(compound)
    }
}
