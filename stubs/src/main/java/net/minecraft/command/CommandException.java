// Stand-in for Minecraft's CommandException (net.minecraft.command), for this mod's build.
package net.minecraft.command;

// The message goes back to the sender in red; arguments are filled in with String.format.
public class CommandException extends Exception {
    public CommandException(String message, Object... objects) {
        super(objects.length == 0 ? message : String.format(message, objects));
    }
}
