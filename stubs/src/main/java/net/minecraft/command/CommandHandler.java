// Stand-in for Minecraft's command manager (net.minecraft.command), for this mod's build.
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

// Runs "/name args..." for a sender; failures are told to the sender in red.
public class CommandHandler {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    public CommandHandler(MinecraftServer server) { this.server = server; }

    public ICommand registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.getAliases()) commands.putIfAbsent(alias, command);
        return command;
    }

    // 1 when the command ran without error, else 0.
    public int executeCommand(ICommandSender sender, String rawCommand) {
        String line = rawCommand.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" +");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = commands.get(parts[0]);
        // These replies are plain English here; Minecraft sends translation keys such as
        // commands.generic.notFound instead.
        if (command == null) return fail(sender, "Unknown command. Try /help for a list of commands");
        if (!command.checkPermission(server, sender)) return fail(sender, "You do not have permission to use this command");
        try {
            // Runs once here; Minecraft runs the command once per player matched by a selector
            // argument and counts the successes.
            command.func_184881_a(server, sender, args);
            return 1;
        } catch (WrongUsageException e) {
            return fail(sender, "Usage: " + e.getMessage());
        } catch (CommandException e) {
            return fail(sender, e.getMessage());
        } catch (RuntimeException e) {
            return fail(sender, "An unknown error occurred while attempting to perform this command");
        }
    }

    private static int fail(ICommandSender sender, String message) {
        TextComponentString text = new TextComponentString(message);
        text.func_150255_a(new Style().func_150238_a(TextFormatting.RED));
        sender.func_145747_a(text);
        return 0;
    }
}
