// Stand-in for FML's NetworkRegistry (net.minecraftforge.fml.common.network), for this mod's build.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();

    // Stores the GUI handler of the mod instance (the @Mod object).
    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    // The handler the mod instance registered, or null.
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new IllegalStateException("Channel " + name + " already exists");
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }
}
