// Stand-in for Forge's EventBus (net.minecraftforge.fml.common.eventhandler), for this mod's build.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private record Listener(Object target, Method method, Class<?> eventType, Type typeArg, SubscribeEvent info) {}

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A Class registers its static @SubscribeEvent methods; an object its instance ones and also the
     * static ones of its class (a Kotlin object's @JvmStatic handlers are static). A method is
     * registered once, however often it is reached.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null) continue;
            boolean isStatic = Modifier.isStatic(m.getModifiers());
            if (isClass && !isStatic) continue;
            Object receiver = isStatic ? null : target;
            if (listeners.stream().anyMatch(l -> l.method.equals(m) && l.target == receiver)) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            Type generic = m.getGenericParameterTypes()[0];
            Type typeArg = generic instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            m.setAccessible(true);
            listeners.add(new Listener(receiver, m, params[0], typeArg, info));
        }
    }

    // Calls each matching handler by priority; returns true if the event ended up canceled.
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners)
            if (l.eventType.isInstance(event) && genericMatches(l.typeArg, event)) matching.add(l);
        matching.sort(Comparator.comparing(l -> l.info.priority()));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException r) throw r;
                if (c instanceof Error err) throw err;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static boolean genericMatches(Type declared, Event event) {
        if (declared == null || !(event instanceof GenericEvent<?> g) || declared instanceof WildcardType) return true;
        Type raw = declared instanceof ParameterizedType p ? p.getRawType() : declared;
        return raw.equals(g.getGenericType());
    }
}
