// Stand-in for FML's FMLServerStartingEvent (net.minecraftforge.fml.common.event), for this mod's build.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLServerStartingEvent extends FMLStateEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        super(Side.SERVER);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    // Adds the command to the server's command manager.
    public ICommand registerServerCommand(ICommand command) {
        server.getCommandManager().registerCommand(command);
        return command;
    }
}
