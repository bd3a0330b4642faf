// Stand-in for Minecraft's AxisAlignedBB (net.minecraft.util.math), for this mod's build.
package net.minecraft.util.math;

/** An immutable box; the constructor sorts each pair of corners into min and max. */
public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** setMaxY: the same box with another top. */
    public AxisAlignedBB func_186666_e(double maxY) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** expand: stretches each side in the direction of the sign (negative moves min, positive moves max). */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }

    /** Grown by d on every side. */
    public AxisAlignedBB grow(double d) {
        return new AxisAlignedBB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB offset(BlockPos pos) {
        return offset(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** True when the two boxes overlap with positive volume (touching faces do not count). */
    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AxisAlignedBB b && Double.compare(minX, b.minX) == 0 && Double.compare(minY, b.minY) == 0
                && Double.compare(minZ, b.minZ) == 0 && Double.compare(maxX, b.maxX) == 0
                && Double.compare(maxY, b.maxY) == 0 && Double.compare(maxZ, b.maxZ) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
