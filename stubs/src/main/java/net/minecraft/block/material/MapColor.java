// Stand-in for Minecraft's map colours (net.minecraft.block.material), for this mod's build.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor AIR = new MapColor(0, 0);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor IRON = new MapColor(6, 10987431);
    public static final MapColor FOLIAGE = new MapColor(7, 31744);
    public static final MapColor CLOTH = new MapColor(8, 13092807);
    public static final MapColor TNT = new MapColor(4, 16711680);
    public static final MapColor WOOD = new MapColor(13, 9402184);
    public static final MapColor ICE = new MapColor(5, 10526975);

    public final int colorIndex;
    public final int colorValue;

    /**
     * Unlike the game's, this constructor is public and fills no table indexed by colorIndex.
     */
    public MapColor(int index, int color) {
        this.colorIndex = index;
        this.colorValue = color;
    }
}
