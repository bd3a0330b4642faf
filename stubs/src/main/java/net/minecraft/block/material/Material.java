// Stand-in for Minecraft's block materials (net.minecraft.block.material), for this mod's build.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(MapColor.AIR).replaceable().notSolid().notOpaque();
    public static final Material field_151576_e = new Material(MapColor.STONE);
    public static final Material field_151573_f = new Material(MapColor.IRON);
    public static final Material field_151574_g = new Material(MapColor.IRON).pushReaction(EnumPushReaction.BLOCK);
    public static final Material field_151580_n = new Material(MapColor.CLOTH);
    public static final Material field_151585_k = new Material(MapColor.FOLIAGE).notSolid().notOpaque().pushReaction(EnumPushReaction.DESTROY);
    public static final Material PLANTS = field_151585_k;
    public static final Material field_151587_i = new Material(MapColor.TNT).replaceable().notSolid().notOpaque().pushReaction(EnumPushReaction.DESTROY);
    public static final Material field_151592_s = new Material(MapColor.AIR).notOpaque();
    public static final Material field_151593_r = new Material(MapColor.CLOTH).notSolid().notOpaque().pushReaction(EnumPushReaction.DESTROY);
    public static final Material REDSTONE_LIGHT = new Material(MapColor.AIR);
    public static final Material WOOD = new Material(MapColor.WOOD);
    public static final Material GROUND = new Material(MapColor.WOOD);
    public static final Material ICE = new Material(MapColor.ICE).notOpaque();

    /**
     * Unlike the game's material, the colour given to the constructor is not kept, and opacity is
     * a separate flag rather than being derived from translucency and movement blocking.
     */
    private boolean replaceable, solid = true, opaque = true;
    private EnumPushReaction mobility = EnumPushReaction.NORMAL;

    public Material(MapColor color) {
    }

    private Material replaceable() { replaceable = true; return this; }
    private Material notSolid() { solid = false; return this; }
    private Material notOpaque() { opaque = false; return this; }
    private Material pushReaction(EnumPushReaction r) { mobility = r; return this; }

    public boolean isReplaceable() { return replaceable; }
    public boolean blocksMovement() { return solid; }
    public boolean isOpaque() { return opaque; }
    public EnumPushReaction getMobilityFlag() { return mobility; }
}
