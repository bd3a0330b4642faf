// Stand-in for Minecraft's pair (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public class Tuple<A, B> {
    private final A a;
    private final B b;

    public Tuple(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A getFirst() { return a; }

    public B getSecond() { return b; }
}
