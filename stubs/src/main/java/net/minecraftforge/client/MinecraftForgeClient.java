// Stand-in for Forge's client hooks (net.minecraftforge.client), for this mod's build.
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class MinecraftForgeClient {
    private static BlockRenderLayer renderLayer;

    // The layer being drawn; null outside chunk rendering. The host sets it.
    public static BlockRenderLayer getRenderLayer() { return renderLayer; }
    public static void setRenderLayer(BlockRenderLayer layer) { renderLayer = layer; }
}
