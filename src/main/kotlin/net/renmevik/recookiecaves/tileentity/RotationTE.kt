package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing

open class RotationTE: SyncTE {
    // Written directly on construction and NBT loading, which must not trigger sync()
    private var _facing: EnumFacing
    /**
     * Every assignment through this property triggers sync(). Use _facing where no sync is wanted.
     */
    var facing : EnumFacing
        get() = _facing
        set(value) {
            _facing = value
            sync()
        }

    constructor(): this(EnumFacing.UP)
    constructor(direction: EnumFacing): super() {
        this._facing = direction
    }

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        // Stored as the facing's numeric index, not its ordinal. func_145839_a must decode it
        // with the matching EnumFacing lookup.
        compound.func_74768_a("facing", this.facing.func_176745_a())
        return super.func_189515_b(compound)
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        this._facing = EnumFacing.func_82600_a(compound.func_74762_e("facing"))
        super.func_145839_a(compound)
    }
}
