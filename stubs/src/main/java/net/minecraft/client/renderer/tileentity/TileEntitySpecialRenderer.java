// Stand-in for a tile entity renderer (net.minecraft.client.renderer.tileentity), for this mod's build.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher rendererDispatcher;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) { this.rendererDispatcher = dispatcher; }

    // Binds through the dispatcher's texture manager; does nothing before the renderer is bound.
    public void func_147499_a(ResourceLocation location) {
        // Unlike Minecraft, a missing dispatcher is skipped rather than thrown on.
        TextureManager tm = rendererDispatcher == null ? null : rendererDispatcher.renderEngine;
        if (tm != null) tm.func_110577_a(location);
    }
}
