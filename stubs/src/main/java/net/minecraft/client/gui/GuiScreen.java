// Stand-in for a GUI screen (net.minecraft.client.gui), for this mod's build: no GL, draws are recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui {
    public record Tooltip(List<String> lines, int x, int y) {}

    // Set by the host; stands in for the keyboard's shift state.
    public static boolean shiftDown;

    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    private RenderItem itemRender;
    public int width, height;
    public List<GuiButton> buttonList = new ArrayList<>();
    public final List<Tooltip> tooltips = new ArrayList<>();

    public Minecraft getMc() { return field_146297_k; }
    public FontRenderer getFontRenderer() { return field_146289_q; }
    public RenderItem getItemRender() { return itemRender; }

    public static boolean isShiftKeyDown() { return shiftDown; }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { drawScreen(mouseX, mouseY, partialTicks); }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : buttonList) b.drawButton(field_146297_k, mouseX, mouseY, partialTicks);
    }

    public void initGui() {}

    public void onGuiClosed() {}

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.itemRender = mc.func_175599_af();
        this.field_146289_q = mc.getFontRenderer();
        this.width = width;
        this.height = height;
        buttonList.clear();
        initGui();
    }

    public <T extends GuiButton> T addButton(T button) {
        buttonList.add(button);
        return button;
    }

    public void func_146276_q_() { drawDefaultBackground(); }

    public void drawDefaultBackground() {
        // This only logs; the game draws a dark gradient over the world, or a dirt background when
        // no world is loaded.
        GlStateManager.log.add("drawDefaultBackground " + width + "x" + height);
    }

    public void actionPerformed(GuiButton button) {}

    // Left click: every enabled, visible button under the point is pressed.
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (GuiButton b : new ArrayList<>(buttonList)) {
            if (b.mousePressed(field_146297_k, mouseX, mouseY)) actionPerformed(b);
        }
    }

    // Records the stack's tooltip: its display name, then the item's own lines.
    public void renderToolTip(ItemStack stack, int x, int y) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.getDisplayName());
        // Minecraft builds these lines with ItemStack.getTooltip, which also adds enchantments and
        // other stack lines and honours advanced tooltips; this stub takes only the name and the
        // item's addInformation lines, always with the normal flag.
        stack.func_77973_b().addInformation(stack, field_146297_k.getWorld(), lines, ITooltipFlag.TooltipFlags.NORMAL);
        tooltips.add(new Tooltip(lines, x, y));
        GlStateManager.log.add("tooltip " + lines);
    }
}
