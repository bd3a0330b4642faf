// Stand-in for Minecraft's vanilla potion type list (net.minecraft.init), for this mod's build.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType field_185252_x = PotionType.getPotionTypeForName("harming");
}
