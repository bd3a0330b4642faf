/*
 * Plushie tile entity state: last use time, an optional owner game profile, lore lines, a name and
 * a horizontal facing. writeToNBT and readFromNBT use the same keys, and each ends by calling the
 * parent's version.
 */
package net.renmevik.recookiecaves.tileentity

import com.mojang.authlib.GameProfile

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTTagString
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.EnumFacing
import net.minecraftforge.common.util.Constants

open class PlushieTE(var facing: EnumFacing) : SyncTE() {
    var lastUsage: Long = 0
    var gameProfile: GameProfile? = null
    var lore: ArrayList<String> = ArrayList()
    var name: String = ""

    constructor() : this(EnumFacing.NORTH)

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        compound.setLong("lastUsage", lastUsage)
        compound.setString("name", name)

        val tagList = NBTTagList()

        for (line in lore) {
            tagList.appendTag(NBTTagString(line))
        }

        compound.setTag("lore", tagList)

        // The profile tag is written only when a profile is set; readFromNBT checks for the key to
        // match.
        gameProfile?.let {
            val profile = NBTTagCompound()

            compound.setTag("gameProfile", NBTUtil.writeGameProfile(profile, it))
        }

        // Stored as a horizontal index, where SOUTH is 0, WEST 1, NORTH 2 and EAST 3.
        compound.setInteger("facing", facing.horizontalIndex)

        return super.writeToNBT(compound)
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        lastUsage = compound.getLong("lastUsage")
        name = compound.getString("name")

        // Passing TAG_STRING filters the list: a stored list of any other element type is returned
        // empty.
        val tagList = compound.getTagList("lore", Constants.NBT.TAG_STRING)

        for (tag in tagList) {
            lore.add((tag as NBTTagString).string)
        }

        if (compound.hasKey("gameProfile")) {
            val gameProfileTag = compound.getCompoundTag("gameProfile")
            this.gameProfile = NBTUtil.readGameProfileFromNBT(gameProfileTag)
        }

        // Decoded with the same horizontal index that writeToNBT stored.
        facing = EnumFacing.byHorizontalIndex(compound.getInteger("facing"))

        super.readFromNBT(compound)
    }
}
