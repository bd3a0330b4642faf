/*
 * Draws the hand-set offer item on each trade machine. The client's item renderer is cached at
 * construction, and each frame the renderer moves to the block, turns with its facing, offsets and
 * scales the item, then restores the saved matrix, attributes and lighting.
 */
package net.renmevik.recookiecaves.tileentity

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.RenderItem
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer
import net.minecraft.item.ItemStack

class TradeOMatTESR : TileEntitySpecialRenderer<TradeOMatTE>() {
    val itemRenderer: RenderItem

    override fun func_192841_a(te: TradeOMatTE, x: Double, y: Double, z: Double,
                               partialTicks: Float, destroyStage: Int, alpha: Float) {
        renderItem(te, x, y, z)
    }

    private fun renderItem(te: TradeOMatTE, x: Double, y: Double, z: Double) {
        // The computer-mode offer is never shown.
        val offer: ItemStack = te.inventory.getStackInSlot(TradeOMatTE.Slots.OFFER)
        if (offer.func_190926_b()) {
            return
        }
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        GlStateManager.func_179109_b(0.5f, 0.5f, 0.5f)
        // Rotates about the vertical axis by the horizontal angle of the opposite facing, so the
        // item turns with the block.
        GlStateManager.func_179114_b(-te.facing.func_176734_d().func_185119_l(), 0.0f, 1.0f, 0.0f)
        // Offset applied after the rotation, so the item sits at the same spot relative to the
        // facing; the scale of 0.38 then shrinks it.
        GlStateManager.func_179109_b(0.09375f, 0.21875f, -0.4f)
        GlStateManager.func_179140_f()
        GlStateManager.func_179152_a(0.38f, 0.38f, 0.38f)
        // Attributes are saved and item lighting is switched on for the draw, then both are undone
        // in reverse order so later rendering is unaffected.
        GlStateManager.func_179123_a()
        RenderHelper.func_74519_b()
        itemRenderer.func_181564_a(offer, TransformType.FIXED)
        RenderHelper.func_74518_a()
        GlStateManager.func_179099_b()
        GlStateManager.func_179145_e()
        GlStateManager.func_179121_F()
    }

    init {
        itemRenderer = Minecraft.func_71410_x().func_175599_af()
    }
}
