// Stand-in for Forge's capability key (net.minecraftforge.common.capabilities), for this mod's build.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) { this.name = name; }

    public String getName() { return name; }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) { return (R) instance; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
