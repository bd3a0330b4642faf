/*
 * Extends RotationTE with a lastUsage value, starting at 0, kept under the "lastUsage" NBT key:
 * func_189515_b stores it and func_145839_a restores it, each then deferring to the superclass.
 */
package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing

open class PlushieTE: RotationTE {
    var lastUsage = 0L

    constructor(): this(EnumFacing.UP)
    constructor(direction: EnumFacing): super(direction)

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        compound.func_74772_a("lastUsage", this.lastUsage)
        return super.func_189515_b(compound)
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        this.lastUsage = compound.func_74763_f("lastUsage")
        super.func_145839_a(compound)
    }
}
