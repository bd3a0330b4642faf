// Stand-in for Minecraft's BlockPos (net.minecraft.util.math), for this mod's build.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** An immutable block position. toLong packs x, y, z into 26, 12 and 26 bits (x highest). */
public class BlockPos implements Comparable<BlockPos> {
    private static final int X_BITS = 26, Y_BITS = 12, Z_BITS = 26;
    private static final int Y_SHIFT = Z_BITS, X_SHIFT = Y_SHIFT + Y_BITS;
    private static final long X_MASK = (1L << X_BITS) - 1, Y_MASK = (1L << Y_BITS) - 1, Z_MASK = (1L << Z_BITS) - 1;

    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The block containing the point: each coordinate floored. */
    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getX */
    public int func_177958_n() {
        return x;
    }

    public int getX() {
        return func_177958_n();
    }

    /** getY */
    public int func_177956_o() {
        return y;
    }

    /** getZ */
    public int func_177952_p() {
        return z;
    }

    public int getZ() {
        return func_177952_p();
    }

    /** add */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    /** offset: the neighbour on that face. */
    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.getXOffset(), facing.getYOffset(), facing.getZOffset());
    }

    /** up */
    public BlockPos func_177984_a() {
        return func_177982_a(0, 1, 0);
    }

    /** up by n */
    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    /** down */
    public BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    public long toLong() {
        return ((long) x & X_MASK) << X_SHIFT | ((long) y & Y_MASK) << Y_SHIFT | ((long) z & Z_MASK);
    }

    public static BlockPos fromLong(long packed) {
        int x = (int) (packed << (64 - X_SHIFT - X_BITS) >> (64 - X_BITS));
        int y = (int) (packed << (64 - Y_SHIFT - Y_BITS) >> (64 - Y_BITS));
        int z = (int) (packed << (64 - Z_BITS) >> (64 - Z_BITS));
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BlockPos p && x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /** Ordered by y, then z, then x. */
    @Override
    public int compareTo(BlockPos o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
