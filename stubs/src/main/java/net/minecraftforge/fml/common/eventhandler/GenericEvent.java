// Stand-in for Forge's GenericEvent (net.minecraftforge.fml.common.eventhandler), for this mod's build.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

// An event for one type argument: EventBus delivers it only to handlers declared for that type.
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
