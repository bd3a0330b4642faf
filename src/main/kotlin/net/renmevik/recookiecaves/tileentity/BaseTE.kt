package net.renmevik.recookiecaves.tileentity

import java.util.Random

import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumFacing
import net.minecraftforge.common.capabilities.Capability

abstract class BaseTE : TileEntity() {
    companion object {
        val EMPTY_ARRAY = arrayOf<String>()
        val rand = Random()
    }

    open fun onBlockBreak() {

    }

    /**
     * Derives presence from getCapability, so subclasses only need to override getCapability.
     */
    override fun hasCapability(capability: Capability<*>, facing: EnumFacing?): Boolean {
        return getCapability(capability, facing) != null
    }
}
