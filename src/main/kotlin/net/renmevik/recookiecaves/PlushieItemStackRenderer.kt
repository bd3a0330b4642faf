/*
 * Draws plushie item stacks through GenericPlushieSpecialRenderer, passing a GameProfile read from
 * the stack's NBT when one is stored there. ItemRegistry attaches this object to plushie item
 * blocks on client runs.
 */
package net.renmevik.recookiecaves

import com.mojang.authlib.GameProfile

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.EnumFacing

object PlushieItemStackRenderer : TileEntityItemStackRenderer() {

    override fun func_179022_a(itemStackIn: ItemStack) {
        // Stays null unless the stack holds a BlockEntityTag compound with a gameProfile entry. In
        // that case the plushie is drawn with a null profile.
        var gameProfile: GameProfile? = null

        if (itemStackIn.func_77942_o()) {
            val nbt = itemStackIn.func_77978_p()!!
            // 10 is the NBT compound tag type
            if (nbt.func_150297_b("BlockEntityTag", 10)) {
                val blockEntityTag = nbt.func_74775_l("BlockEntityTag")
                if (blockEntityTag.func_74764_b("gameProfile")) {
                    gameProfile = NBTUtil.func_152459_a(blockEntityTag.func_74775_l("gameProfile"))
                }
            }
        }

        // The GlStateManager calls come in pairs, undone in reverse order around the draw, with
        // the 0.15 shift on the second axis inside them. Because of this the changes end with this
        // stack.
        GlStateManager.func_179094_E()
        GlStateManager.func_179129_p()
        GlStateManager.func_179109_b(0.0f, 0.15f, 0.0f)
        GenericPlushieSpecialRenderer.instance.renderPlushie(0.0f, 0.0f, 0.0f, EnumFacing.NORTH, gameProfile)
        GlStateManager.func_179089_o()
        GlStateManager.func_179121_F()
    }
}
