// Stand-in for a container screen (net.minecraft.client.gui.inventory), for this mod's build.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiContainer extends GuiScreen {
    // How a slot click leaves the screen; the host sends it to the server side. Without a hook the
    // click is applied to this screen's container only.
    public interface SlotClickHook { void slotClick(int windowId, int slotId, int mouseButton, ClickType type); }

    public static SlotClickHook slotClickHook;

    public int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;
    public Container inventorySlots;
    public Slot hoveredSlot;

    public GuiContainer(Container container) { this.inventorySlots = container; }

    public int getXSize() { return field_146999_f; }
    public void setXSize(int v) { field_146999_f = v; }
    public int getYSize() { return field_147000_g; }
    public void setYSize(int v) { field_147000_g = v; }
    public int getGuiLeft() { return field_147003_i; }
    public int getGuiTop() { return field_147009_r; }

    @Override
    public void initGui() {
        super.initGui();
        EntityPlayer player = field_146297_k.getPlayer();
        if (player != null) player.openContainer = inventorySlots;
        field_147003_i = (width - field_146999_f) / 2;
        field_147009_r = (height - field_147000_g) / 2;
    }

    // Background, buttons, slot items (relative to the panel), then the foreground layer.
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        RenderHelper.enableGUIStandardItemLighting();
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(field_147003_i, field_147009_r, 0.0);
        hoveredSlot = null;
        // The game also draws slot backgrounds, stack counts, the hover highlight and the stack
        // held on the cursor; here only each slot's item is drawn.
        for (Slot slot : inventorySlots.field_75151_b) {
            getItemRender().renderItemAndEffectIntoGUI(slot.func_75211_c(), slot.xPos, slot.yPos);
            if (isOverSlot(slot, mouseX, mouseY)) hoveredSlot = slot;
        }
        RenderHelper.func_74518_a();
        func_146979_b(mouseX, mouseY);
        RenderHelper.enableGUIStandardItemLighting();
        GlStateManager.func_179121_F();
    }

    public void func_146976_a(float partialTicks, int mouseX, int mouseY) { drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY); }

    public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {}

    public void func_146979_b(int mouseX, int mouseY) { drawGuiContainerForegroundLayer(mouseX, mouseY); }

    public void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {}

    public void func_191948_b(int mouseX, int mouseY) { renderHoveredToolTip(mouseX, mouseY); }

    // The hovered slot's tooltip, unless an item is held on the cursor.
    public void renderHoveredToolTip(int mouseX, int mouseY) {
        EntityPlayer player = field_146297_k.getPlayer();
        boolean holding = player != null && !player.field_71071_by.getItemStack().func_190926_b();
        if (!holding && hoveredSlot != null && hoveredSlot.func_75216_d()) renderToolTip(hoveredSlot.func_75211_c(), mouseX, mouseY);
    }

    public Slot getSlotAt(int mouseX, int mouseY) {
        for (Slot slot : inventorySlots.field_75151_b) if (isOverSlot(slot, mouseX, mouseY)) return slot;
        return null;
    }

    private boolean isOverSlot(Slot slot, int mouseX, int mouseY) {
        int x = mouseX - field_147003_i, y = mouseY - field_147009_r;
        return x >= slot.xPos - 1 && x < slot.xPos + 17 && y >= slot.yPos - 1 && y < slot.yPos + 17;
    }

    // Buttons first, then the slot under the point (shift makes it a shift-click).
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        Slot slot = getSlotAt(mouseX, mouseY);
        if (slot == null) return;
        // The game also handles clicks outside the panel (throwing the held stack), drags, double
        // clicks, middle clicks and number keys; here a click only reaches a slot under the point,
        // as a pickup or a shift quick-move.
        ClickType type = isShiftKeyDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
        if (slotClickHook != null) slotClickHook.slotClick(inventorySlots.windowId, slot.slotNumber, mouseButton, type);
        else inventorySlots.slotClick(slot.slotNumber, mouseButton, type, field_146297_k.getPlayer());
    }

    @Override
    public void onGuiClosed() {
        EntityPlayer player = field_146297_k == null ? null : field_146297_k.getPlayer();
        if (player != null) inventorySlots.func_75134_a(player);
    }
}
