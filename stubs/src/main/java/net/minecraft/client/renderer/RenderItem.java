// Stand-in for the item renderer (net.minecraft.client.renderer), for this mod's build: records stacks drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    // A stack drawn: a copy of it, its GUI position (0, 0 outside a GUI) and the transform used.
    public record Rendered(ItemStack stack, int x, int y, TransformType transform) {}

    public final List<Rendered> rendered = new ArrayList<>();

    public void func_181564_a(ItemStack stack, TransformType transform) { render(stack, 0, 0, transform); }

    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) { render(stack, x, y, TransformType.GUI); }

    // An item with its own stack renderer draws through it, as built-in models do.
    private void render(ItemStack stack, int x, int y, TransformType transform) {
        if (stack == null || stack.func_190926_b()) return;
        rendered.add(new Rendered(stack.func_77946_l(), x, y, transform));
        GlStateManager.log.add("renderItem " + stack + " " + x + " " + y + " " + transform);
        TileEntityItemStackRenderer teisr = stack.func_77973_b().getTileEntityItemStackRenderer();
        if (teisr != null) teisr.func_179022_a(stack);
    }
}
