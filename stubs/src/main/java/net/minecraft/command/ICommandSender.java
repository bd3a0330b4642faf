// Stand-in for Minecraft's ICommandSender (net.minecraft.command), for this mod's build.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

// Whoever runs a command: a player or the server console.
public interface ICommandSender {
    // getName
    String func_70005_c_();

    // sendMessage
    default void func_145747_a(ITextComponent component) {}

    default boolean canUseCommand(int permLevel, String commandName) { return true; }
}
