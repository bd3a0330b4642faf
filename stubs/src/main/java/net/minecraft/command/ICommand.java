// Stand-in for Minecraft's ICommand (net.minecraft.command), for this mod's build.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public interface ICommand extends Comparable<ICommand> {
    // getName
    String func_71517_b();

    // getUsage
    String func_71518_a(ICommandSender sender);

    /**
     * Minecraft's ICommand has no default here; CommandBase supplies the empty list.
     */
    default List<String> getAliases() { return Collections.emptyList(); }

    // execute
    void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    boolean checkPermission(MinecraftServer server, ICommandSender sender);

    @Override default int compareTo(ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }
}
