// Stand-in for Forge's client registry (net.minecraftforge.fml.client.registry), for this mod's build.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> cls, TileEntitySpecialRenderer<? super T> renderer) {
        TileEntityRendererDispatcher.instance.renderers.put(cls, renderer);
        renderer.func_147497_a(TileEntityRendererDispatcher.instance);
    }
}
