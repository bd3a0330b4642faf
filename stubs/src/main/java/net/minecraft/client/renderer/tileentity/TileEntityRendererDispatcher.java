// Stand-in for the tile entity renderer registry (net.minecraft.client.renderer.tileentity), for this mod's build.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();

    /**
     * Starts empty in this stub; Minecraft's dispatcher fills it with the vanilla renderers in its
     * constructor.
     */
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> renderers = new HashMap<>();
    /**
     * Set at construction here; Minecraft assigns it in prepare before rendering.
     */
    public TextureManager renderEngine = Minecraft.func_71410_x().func_110434_K();

    // The renderer bound to the class or its nearest superclass (remembered for the class).
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(Class<? extends TileEntity> cls) {
        TileEntitySpecialRenderer<? extends TileEntity> r = renderers.get(cls);
        if (r == null && cls != TileEntity.class && TileEntity.class.isAssignableFrom(cls.getSuperclass())) {
            r = getRenderer((Class<? extends TileEntity>) cls.getSuperclass());
            if (r != null) renderers.put(cls, r);
        }
        return (TileEntitySpecialRenderer<T>) r;
    }

    public <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(TileEntity te) {
        return te == null ? null : getRenderer(te.getClass());
    }

    public void render(TileEntity te, double x, double y, double z, float partialTicks) {
        render(te, x, y, z, partialTicks, -1, 1.0f);
    }

    public void render(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> r = getRenderer(te);
        if (r != null) r.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
