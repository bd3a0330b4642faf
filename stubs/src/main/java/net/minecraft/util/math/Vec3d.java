// Stand-in for Minecraft's Vec3d (net.minecraft.util.math), for this mod's build.
package net.minecraft.util.math;

/** An immutable point or vector of doubles. */
public class Vec3d {
    /** x */
    public final double field_72450_a;
    /** y */
    public final double field_72448_b;
    /** z */
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Vec3d v && Double.compare(field_72450_a, v.field_72450_a) == 0
                && Double.compare(field_72448_b, v.field_72448_b) == 0 && Double.compare(field_72449_c, v.field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_72450_a, field_72448_b, field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
