// Stand-in for the built-in item model renderer (net.minecraft.client.renderer.tileentity), for this mod's build.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer instance = new TileEntityItemStackRenderer();

    // The vanilla built-ins (chests, banners, skulls) are not drawn here.
    public void func_179022_a(ItemStack stack) {}
}
