// Stand-in for Minecraft's WrongUsageException (net.minecraft.command), for this mod's build.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) { super(message, replacements); }
}
