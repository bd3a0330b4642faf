// Stand-in for Forge's Event (net.minecraftforge.fml.common.eventhandler), for this mod's build.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    /**
     * Always false: no setCanceled here, unlike Forge's Event.
     */
    private boolean canceled;

    // True when the class or a superclass carries @Cancelable.
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        return false;
    }

    public boolean isCanceled() { return canceled; }
}
