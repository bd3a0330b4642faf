// Stand-in for Minecraft's EnumFacing (net.minecraft.util), for this mod's build.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.Iterator;

/** The six block faces. Index order DOWN,UP,NORTH,SOUTH,WEST,EAST; horizontal order SOUTH,WEST,NORTH,EAST. */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private static final EnumFacing[] VALUES = values();
    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final int dx, dy, dz;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, Axis axis, int dx, int dy, int dz) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getIndex: 0..5 in values() order. */
    public int func_176745_a() {
        return index;
    }

    public int getIndex() {
        return func_176745_a();
    }

    /** getHorizontalIndex: SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP and DOWN. */
    public int func_176736_b() {
        return horizontalIndex;
    }

    public int getHorizontalIndex() {
        return func_176736_b();
    }

    /** getOpposite */
    public EnumFacing func_176734_d() {
        return VALUES[opposite];
    }

    public EnumFacing getOpposite() {
        return func_176734_d();
    }

    /** getAxis */
    public Axis func_176740_k() {
        return axis;
    }

    public Axis getAxis() {
        return func_176740_k();
    }

    /** rotateY: clockwise seen from above, NORTH to EAST. */
    public EnumFacing func_176746_e() {
        if (horizontalIndex < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return HORIZONTALS[(horizontalIndex + 1) & 3];
    }

    /** rotateYCCW: counter-clockwise seen from above, NORTH to WEST. */
    public EnumFacing func_176735_f() {
        if (horizontalIndex < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
        return HORIZONTALS[(horizontalIndex + 3) & 3];
    }

    /** getHorizontalAngle: horizontal index times 90 (SOUTH 0, WEST 90, NORTH 180, EAST 270). */
    public float func_185119_l() {
        return (float) ((horizontalIndex & 3) * 90);
    }

    public int getXOffset() {
        return dx;
    }

    public int getYOffset() {
        return dy;
    }

    public int getZOffset() {
        return dz;
    }

    /** getName */
    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** getFront: by index, wrapped into 0..5. */
    public static EnumFacing func_82600_a(int index) {
        return VALUES[Math.abs(index % VALUES.length)];
    }

    public static EnumFacing byIndex(int index) {
        return func_82600_a(index);
    }

    /** getHorizontal: by horizontal index, wrapped into 0..3. */
    public static EnumFacing func_176731_b(int horizontalIndex) {
        return HORIZONTALS[Math.abs(horizontalIndex % HORIZONTALS.length)];
    }

    public static EnumFacing byHorizontalIndex(int horizontalIndex) {
        return func_176731_b(horizontalIndex);
    }

    public enum Axis implements IStringSerializable {
        X("x", Plane.HORIZONTAL),
        Y("y", Plane.VERTICAL),
        Z("z", Plane.HORIZONTAL);

        private final String name;
        private final Plane plane;

        Axis(String name, Plane plane) {
            this.name = name;
            this.plane = plane;
        }

        /** isHorizontal */
        public boolean func_176722_c() {
            return plane == Plane.HORIZONTAL;
        }

        public Plane getPlane() {
            return plane;
        }

        /** getName */
        @Override
        public String func_176610_l() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** The four horizontal facings (in horizontal-index order) or the two vertical ones. */
    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL,
        VERTICAL;

        public EnumFacing[] facings() {
            // Gives SOUTH, WEST, NORTH, EAST and DOWN, UP here, while Minecraft's Plane gives
            // NORTH, EAST, SOUTH, WEST and UP, DOWN, so loops over a plane run in another order.
            return this == HORIZONTAL ? HORIZONTALS.clone() : new EnumFacing[]{DOWN, UP};
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && facing.func_176740_k().getPlane() == this;
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return Iterators.forArray(facings());
        }
    }
}
