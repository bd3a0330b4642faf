// Stand-in for FML's IGuiHandler (net.minecraftforge.fml.common.network), for this mod's build.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    // The server's Container for the ID, or null.
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

    // The client's screen for the ID, or null.
    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
