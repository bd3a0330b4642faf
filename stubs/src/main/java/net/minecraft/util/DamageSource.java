// Stand-in for Minecraft's DamageSource (net.minecraft.util), for this mod's build.
package net.minecraft.util;

public class DamageSource {
    /** GENERIC: plain damage with no other cause. */
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    @Override
    public String toString() {
        return "DamageSource[" + damageType + "]";
    }
}
