// Stand-in for Minecraft's vanilla item list (net.minecraft.init), for this mod's build.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;

// The vanilla items, named; the host registers ALL at start.
public class Items {
    /**
     * Built directly here; Minecraft's fields hold the registered items, and coal, bucket, dye,
     * potion, bottle and potato are their own subclasses (potato can be planted).
     */
    public static final Item field_190931_a = item("air", new Item().setUnlocalizedName("air"));
    public static final Item field_151044_h = item("coal", new Item().setUnlocalizedName("coal").setHasSubtypes(true));
    public static final Item field_151133_ar = item("bucket", new Item().setUnlocalizedName("bucket").setMaxStackSize(16));
    public static final Item field_151100_aR = item("dye", new Item().setUnlocalizedName("dyePowder").setHasSubtypes(true));
    public static final Item field_151103_aS = item("bone", new Item().setUnlocalizedName("bone"));
    public static final Item field_151106_aX = item("cookie", new ItemFood(2, 0.1f, false).setUnlocalizedName("cookie"));
    public static final Item field_151068_bn = item("potion", new Item().setUnlocalizedName("potion").setMaxStackSize(1));
    public static final Item field_151069_bo = item("glass_bottle", new Item().setUnlocalizedName("glassBottle"));
    public static final Item field_151174_bG = item("potato", new ItemFood(1, 0.3f, false).setUnlocalizedName("potato"));
    public static final Item field_185157_bK = item("dragon_breath", new Item().setUnlocalizedName("dragon_breath"));

    public static final Item[] ALL = {
            field_190931_a, field_151044_h, field_151133_ar, field_151100_aR, field_151103_aS, field_151106_aX,
            field_151068_bn, field_151069_bo, field_151174_bG, field_185157_bK,
            // Reachable by name only (the mod looks some of these up by name).
            item("diamond", new Item().setUnlocalizedName("diamond")),
            item("redstone", new Item().setUnlocalizedName("redstone")),
            item("glowstone_dust", new Item().setUnlocalizedName("yellowDust")),
            item("emerald", new Item().setUnlocalizedName("emerald")),
            item("quartz", new Item().setUnlocalizedName("netherquartz")),
    };

    private static Item item(String name, Item item) { return item.setRegistryName("minecraft", name); }
}
