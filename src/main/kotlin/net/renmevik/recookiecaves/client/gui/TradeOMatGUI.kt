/*
 * Draws the trading screen for a trade machine over a TradeOMatContainer, which is built from the
 * player's inventory and the tile entity. It uses the same texture, 200 by 222 size and label
 * layout as the edit screen and differs from it only in its container and title key. Stock is read
 * from the tile entity each frame.
 */
package net.renmevik.recookiecaves.client.gui

import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.InventoryPlayer
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.containers.TradeOMatContainer
import net.renmevik.recookiecaves.tileentity.TradeOMatTE

class TradeOMatGUI(private val playerInv: InventoryPlayer, private val tileEntity: TradeOMatTE) : GuiContainer(TradeOMatContainer(playerInv, tileEntity)) {

    companion object {
        val TEXTURE = Core.getResource("textures/gui/trade_gui.png")
    }

    init {
        // The panel size must be set before layout, because the base screen centres the panel from
        // these values.
        field_146999_f = 200
        field_147000_g = 222
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        val name = I18n.func_135052_a("gui.tradeomat.name")
        // The title is centred on half the panel width minus half the text width.
        field_146289_q.func_78276_b(name, field_146999_f / 2 - field_146289_q.func_78256_a(name) / 2, 8, 4210752)
        // The text width is subtracted from 45, so translated labels of any length end at the same
        // x.
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.tradeomat.want") + ":", 45 - field_146289_q.func_78256_a(I18n.func_135052_a("gui.tradeomat.want") + ":"), 28, 4210752)
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.tradeomat.offer") + ":", 45 - field_146289_q.func_78256_a(I18n.func_135052_a("gui.tradeomat.offer") + ":"), 82, 4210752)
        // The stock heading is centred at y 86, and its number is drawn below it at y 96.
        field_146289_q.func_78276_b("${I18n.func_135052_a("gui.tradeomat.stock")}:", field_146999_f / 2 - field_146289_q.func_78256_a(I18n.func_135052_a("gui.tradeomat.stock") + ":") / 2, 86, 4210752)
        // The colour switches when the stock is not above zero.
        field_146289_q.func_78276_b(tileEntity.stock.toString(), field_146999_f / 2 - field_146289_q.func_78256_a(tileEntity.stock.toString()) / 2, 96, if (tileEntity.stock > 0) 4210752 else 16733525)
        field_146289_q.func_78276_b(playerInv.func_145748_c_().func_150260_c(), 20, field_147000_g - 94, 4210752)
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f)
        field_146297_k.func_110434_K().func_110577_a(TEXTURE)
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g)
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The background goes first and the tooltips last, so the tooltips are not covered by
        // slots or labels.
        func_146276_q_()
        super.func_73863_a(mouseX, mouseY, partialTicks)
        func_191948_b(mouseX, mouseY)
    }

}
