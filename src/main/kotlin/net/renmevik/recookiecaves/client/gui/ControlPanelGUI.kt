/*
 * Draws the control panel screen over the player-only container and shows one of three views from
 * the panel's state: a two-button path choice, a grid of required items with delivery progress, or
 * a completion message. A button press updates the local tile entity and sends the same button id
 * to the server in a packet. Both views and buttons read selectedPath and isComplete, so the
 * screen follows whatever state the tile entity holds.
 */
package net.renmevik.recookiecaves.client.gui

import net.minecraft.client.gui.GuiButton
import net.minecraft.client.gui.inventory.GuiContainer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.entity.player.InventoryPlayer
import net.minecraft.item.ItemStack
import net.renmevik.recookiecaves.Core
import net.renmevik.recookiecaves.containers.ControlPanelContainer
import net.renmevik.recookiecaves.network.NetworkHandler
import net.renmevik.recookiecaves.network.packets.ControlPanelTEReturnPacket
import net.renmevik.recookiecaves.tileentity.ControlPanelTE

class ControlPanelGUI(private val playerInv: InventoryPlayer, private val panelTE: ControlPanelTE)
    : GuiContainer(ControlPanelContainer(playerInv, panelTE)) {

    companion object {
        /**
         * The background texture; a 200 by 222 region of it is drawn at the GUI's top-left corner
         * on every frame.
         */
        val TEXTURE = Core.getResource("textures/gui/control_panel.png")
    }

    /**
     * The required item under the cursor in the current frame; the tooltip is drawn for it.
     */
    private var hoveredItem : ItemStack? = null

    init {
        // This size matches the drawn texture region and the slot rows at y 140 to 198.
        xSize = 200
        ySize = 222
    }

    override fun initGui() {
        super.initGui()
        // Buttons come from the panel state when the screen is set up: the path choice while no
        // path is chosen, Deliver Items while a path is chosen but not complete, and no buttons
        // once complete.
        if (panelTE.selectedPath == ControlPanelTE.Path.None) {
            // Subtracting half the 50-pixel button width centres the buttons at one quarter and
            // three quarters of the width, giving guiLeft+25 and guiLeft+125 for a width of 200.
            val x1 = guiLeft + xSize / 4 - 25
            val x2 = (guiLeft + xSize * 0.75).toInt() - 25
            val y = guiTop + 45
            // The button id is the path's ordinal, so the receiver can tell which path was picked.
            addButton(GuiButton(ControlPanelTE.Path.Repair.ordinal,
                    x1, y, 50, 20, "Repair"))
            addButton(GuiButton(ControlPanelTE.Path.Destroy.ordinal,
                    x2, y, 50, 20, "Destroy"))
        } else if (!panelTE.isComplete) {
            addButton(GuiButton(0,
                    guiLeft + 18, guiTop + ySize - 105, 100, 20, "Deliver Items"))
        }
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        this.drawDefaultBackground()
        super.drawScreen(mouseX, mouseY, partialTicks)
        this.renderHoveredToolTip(mouseX, mouseY)
    }

    override fun drawGuiContainerForegroundLayer(mouseX: Int, mouseY: Int) {
        var text = "Control Panel"
        // Centres the title, shifted 3 pixels right. Coordinates in this layer are relative to
        // guiLeft and guiTop.
        fontRenderer.drawString(text, xSize / 2 - fontRenderer.getStringWidth(text) / 2 + 3, 8, 0x404040)
        fontRenderer.drawString(playerInv.displayName.unformattedText, 122, ySize - 94, 0x404040)
        val path = panelTE.selectedPath
        text = when (path) {
            ControlPanelTE.Path.None -> "Choose wisely your path."
            ControlPanelTE.Path.Repair -> "To repair rocket you need..."
            ControlPanelTE.Path.Destroy -> "To destroy rocket you need..."
        }
        fontRenderer.drawString(text, xSize / 2 - fontRenderer.getStringWidth(text) / 2 + 3, 20, 0x404040)

        // A completed panel shows only the message and skips the item list.
        if (panelTE.isComplete) {
            text = "Target has been completed"
            fontRenderer.drawString(text, xSize / 2 - fontRenderer.getStringWidth(text) / 2, 45, 0x00FF00)
            return
        }

        if (path != ControlPanelTE.Path.None) {
            val items = panelTE.requiredItems
            var x = 0
            x += 10
            var row = 0
            // Cleared on every frame so the tooltip goes away once the cursor leaves an item.
            hoveredItem = null
            for ((index, item) in items.withIndex()) {
                // The delivered count for the item at this index is shown as "delivered/required".
                val status = panelTE.getProgress(index)
                val y = row * 20 + 36
                RenderHelper.disableStandardItemLighting()
                // The GUI item lighting is on only while the icon is drawn, and standard lighting
                // is turned back on afterwards.
                RenderHelper.enableGUIStandardItemLighting()
                itemRender.renderItemAndEffectIntoGUI(item, x, y)
                fontRenderer.drawString("$status/${item.count}", x+18, y+5, 0x404040)
                RenderHelper.enableStandardItemLighting()
                val right = x + 50
                // The mouse is converted to GUI-relative coordinates to match the item positions.
                // Each cell is 50 pixels wide and 15 pixels high.
                if(x <= mouseX - guiLeft && mouseX - guiLeft <= right) {
                    val bottom = y + 15
                    if(y <= mouseY - guiTop && mouseY - guiTop <= bottom)
                        hoveredItem = item
                }
                // The list wraps after four rows into a new column 62 pixels to the right. For
                // example, item 5 lands in row 1 of column 1, at x=72, y=56.
                if(++row >= 4) {
                    row = 0
                    x += 62
                }
            }
            if (hoveredItem != null) {
                // Uses relative coordinates because this layer is already translated to the GUI
                // origin.
                this.renderToolTip(hoveredItem!!, mouseX - guiLeft, mouseY - guiTop)
            }
        } else {
            text = "Your future depends on this choice"
            fontRenderer.drawString(text, xSize / 2 - fontRenderer.getStringWidth(text) / 2, ySize - 120, 0xFF0000)
            val scale = 0.8f
            text = "(You can't change it later)"
            GlStateManager.pushMatrix()
            // Centres the text after scaling, because the drawn width is 0.8 times the measured
            // width. A width of 140 puts it at x=100-56=44.
            GlStateManager.translate(xSize / 2.0 - fontRenderer.getStringWidth(text) / 2.0 * scale, ySize - 110.0, 0.0)
            GlStateManager.scale(scale, scale, scale)
            fontRenderer.drawString(text, 0, 0, 0xFF0000)
            GlStateManager.scale(1.0, 1.0, 1.0)
            GlStateManager.popMatrix()
        }
    }

    override fun drawGuiContainerBackgroundLayer(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color(1f, 1f, 1f, 1f)
        mc.textureManager.bindTexture(TEXTURE)
        this.drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize)
    }

    override fun actionPerformed(button: GuiButton) {
        // Applies the click locally with no player, then sends the button id and the player's
        // entity id so the server can apply it too.
        panelTE.guiButtonClick(button.id, null)
        NetworkHandler.MSG_CH.sendToServer(ControlPanelTEReturnPacket(panelTE, button.id, mc.player.entityId))
    }
}
