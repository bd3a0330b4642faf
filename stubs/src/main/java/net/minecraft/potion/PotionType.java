// Stand-in for Minecraft's brewed potion kinds (net.minecraft.potion), for this mod's build.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class PotionType {
    public static final RegistryNamespaced<ResourceLocation, PotionType> REGISTRY = new RegistryNamespaced<>();
    public static final PotionType EMPTY = register(0, "empty", new PotionType());

    static {
        // Only these types exist here, so other game names resolve to EMPTY.
        register(1, "water", new PotionType());
        register(23, "harming", new PotionType(new PotionEffect(Potion.func_180142_b("minecraft:instant_damage"), 1)));
        register(24, "strong_harming", new PotionType("harming", new PotionEffect(Potion.func_180142_b("minecraft:instant_damage"), 1, 1)));
    }

    private final List<PotionEffect> effects;

    public PotionType(PotionEffect... effects) { this(null, effects); }
    /**
     * The base name is dropped, unlike the game, which keeps it for translation keys.
     */
    public PotionType(String baseName, PotionEffect... effects) {
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    private static PotionType register(int id, String name, PotionType type) {
        REGISTRY.register(id, new ResourceLocation("minecraft", name), type);
        return type;
    }

    // Unknown names give EMPTY, as the game's defaulted registry does.
    public static PotionType getPotionTypeForName(String name) {
        PotionType type = REGISTRY.func_82594_a(new ResourceLocation(name));
        return type == null ? EMPTY : type;
    }

    public List<PotionEffect> getEffects() { return effects; }
}
