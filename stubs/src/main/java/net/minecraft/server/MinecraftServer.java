// Stand-in for Minecraft's MinecraftServer (net.minecraft.server), for this mod's build.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

// Created by the host: its worlds, players and commands. As a command sender it is the console.
public class MinecraftServer implements ICommandSender {
    private final List<WorldServer> worlds = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this);
    private final CommandHandler commandManager = new CommandHandler(this);
    private final List<ITextComponent> messages = new ArrayList<>();

    public void addWorld(WorldServer world) { worlds.add(world); }

    public List<WorldServer> getWorlds() { return Collections.unmodifiableList(worlds); }

    // The world of that dimension, or null.
    public WorldServer getWorld(int dimension) {
        // An unloaded dimension gives null here; Forge's server loads it first.
        for (WorldServer w : worlds)
            if (w.getProvider().getDimension() == dimension) return w;
        return null;
    }

    // getPlayerList
    public PlayerList func_184103_al() { return playerList; }

    public CommandHandler getCommandManager() { return commandManager; }

    @Override public String func_70005_c_() { return "Server"; }

    // Recorded: what the console was told.
    @Override public void func_145747_a(ITextComponent component) { messages.add(component); }

    /**
     * Kept in a list here; the game's server logs them.
     */
    public List<ITextComponent> getMessages() { return messages; }
}
