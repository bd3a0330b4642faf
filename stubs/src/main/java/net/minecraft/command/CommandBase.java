// Stand-in for Minecraft's CommandBase (net.minecraft.command), for this mod's build.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    public int getRequiredPermissionLevel() { return 4; }

    @Override
    public boolean checkPermission(MinecraftServer server, ICommandSender sender) {
        return sender.canUseCommand(getRequiredPermissionLevel(), func_71517_b());
    }
}
