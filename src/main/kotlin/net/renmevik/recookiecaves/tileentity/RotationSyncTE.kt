/*
 * Tile entity whose facing setter triggers sync() on every change. The facing is saved as its full
 * six-direction index, so UP and DOWN also survive a save.
 */
package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing

open class RotationSyncTE(facing: EnumFacing) : SyncTE() {
    var facing: EnumFacing = facing
        set(value) {
            field = value
            sync()
        }

    constructor() : this(EnumFacing.NORTH)

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        compound.setInteger("facing", facing.index)

        return super.writeToNBT(compound)
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        // This goes through the setter, so loading from NBT also calls sync().
        facing = EnumFacing.byIndex(compound.getInteger("facing"))

        super.readFromNBT(compound)
    }
}
