package net.renmevik.recookiecaves.tileentity

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing

/**
 * Keeps the sides a screwdriver has switched off; each side is one bit of the saved mask, by its
 * index.
 */
class CatWalkTE : SyncTE() {
    /**
     * 0 means that no side is switched off.
     */
    private var blackList = 0

    fun toggleFacing(facing: EnumFacing) {
        // xor flips a single bit, so toggling the same side twice restores it; every toggle syncs.
        blackList = blackList xor (1 shl facing.func_176745_a())
        sync()
    }

    fun isFacingBlackListed(facing: EnumFacing): Boolean {
        return blackList and (1 shl facing.func_176745_a()) != 0
    }

    override fun func_189515_b(compound: NBTTagCompound): NBTTagCompound {
        compound.func_74768_a("blackList", blackList)
        return super.func_189515_b(compound)
    }

    override fun func_145839_a(compound: NBTTagCompound) {
        // A missing key reads as 0, which leaves every side on.
        blackList = compound.func_74762_e("blackList")
        super.func_145839_a(compound)
    }
}
