/*
 * Creative tab keyed by the mod ID; its single override returns a stack of Cookie.
 */
package net.renmevik.recookiecaves

import net.minecraft.block.Block
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.block.plushie.Cookie

object CreativeTab : CreativeTabs(Core.MOD_ID) {

	override fun func_78016_d(): ItemStack = ItemStack(Cookie)
}
