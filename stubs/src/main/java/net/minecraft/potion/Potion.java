// Stand-in for Minecraft's status effects (net.minecraft.potion), for this mod's build.
package net.minecraft.potion;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
    public static final RegistryNamespaced<ResourceLocation, Potion> REGISTRY = new RegistryNamespaced<>();

    private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
    private final boolean isBadEffect;
    private String name = "";
    /**
     * NaN means no per-level attack bonus; the game gives strength and weakness a separate
     * PotionAttackDamage subclass, and this field takes its place here.
     */
    private double attackBonusPerLevel = Double.NaN;

    static {
        // The vanilla effects: id, name, bad, colour, translation key.
        register(1, "speed", false, 0x7CAFC6, "moveSpeed").modifier(SharedMonsterAttributes.MOVEMENT_SPEED, 0.2, 2);
        // The game registers speed and slowness with float-rounded amounts (0.20000000298023224
        // and -0.15000000596046448), not the exact 0.2 and -0.15 used here.
        register(2, "slowness", true, 0x5A6C81, "moveSlowdown").modifier(SharedMonsterAttributes.MOVEMENT_SPEED, -0.15, 2);
        register(3, "haste", false, 0xD9C043, "digSpeed").modifier(SharedMonsterAttributes.ATTACK_SPEED, 0.1, 2);
        register(4, "mining_fatigue", true, 0x4A4217, "digSlowDown").modifier(SharedMonsterAttributes.ATTACK_SPEED, -0.1, 2);
        register(5, "strength", false, 0x932423, "damageBoost").attackBonus(3.0);
        register(6, "instant_health", false, 0xF82423, "heal");
        register(7, "instant_damage", true, 0x430A09, "harm");
        register(8, "jump_boost", false, 0x22FF4C, "jump");
        register(9, "nausea", true, 0x551D4A, "confusion");
        register(10, "regeneration", false, 0xCD5CAB, "regeneration");
        register(11, "resistance", false, 0x99453A, "resistance");
        register(12, "fire_resistance", false, 0xE49A3A, "fireResistance");
        register(13, "water_breathing", false, 0x2E5299, "waterBreathing");
        register(14, "invisibility", false, 0x7F8392, "invisibility");
        register(15, "blindness", true, 0x1F1F23, "blindness");
        register(16, "night_vision", false, 0x1F1FA1, "nightVision");
        register(17, "hunger", true, 0x587653, "hunger");
        register(18, "weakness", true, 0x484D48, "weakness").attackBonus(-4.0);
        register(19, "poison", true, 0x4E9331, "poison");
        register(20, "wither", true, 0x352A27, "wither");
        register(21, "health_boost", false, 0xF87D23, "healthBoost").modifier(SharedMonsterAttributes.MAX_HEALTH, 4.0, 0);
        register(22, "absorption", false, 0x2552A5, "absorption");
        register(23, "saturation", false, 0xF82423, "saturation");
        register(24, "glowing", true, 0x94A061, "glowing");
        register(25, "levitation", true, 0xCEFFFF, "levitation");
        register(26, "luck", false, 0x339900, "luck").modifier(SharedMonsterAttributes.LUCK, 1.0, 0);
        register(27, "unluck", true, 0xC0A44D, "unluck").modifier(SharedMonsterAttributes.LUCK, -1.0, 0);
    }

    /**
     * The colour is dropped here, while the game's Potion keeps it as the liquid colour.
     */
    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
    }

    private static Potion register(int id, String name, boolean bad, int color, String key) {
        Potion potion = new Potion(bad, color).setPotionName("effect." + key);
        REGISTRY.register(id, new ResourceLocation("minecraft", name), potion);
        return potion;
    }

    /**
     * UUIDs are derived here from the effect and attribute names, whereas the game registers a
     * fixed UUID string for each effect.
     */
    private Potion modifier(IAttribute attribute, double amount, int operation) {
        return registerPotionAttributeModifier(attribute, UUID.nameUUIDFromBytes(("potion." + name + "." + attribute.getName())
                .getBytes(StandardCharsets.UTF_8)).toString(), amount, operation);
    }

    // Strength and weakness: the damage modifier scales by a fixed bonus per level.
    private Potion attackBonus(double perLevel) {
        attackBonusPerLevel = perLevel;
        return modifier(SharedMonsterAttributes.ATTACK_DAMAGE, 0.0, 0);
    }

    public static Potion func_180142_b(String location) { return REGISTRY.func_82594_a(new ResourceLocation(location)); }
    public static int getIdFromPotion(Potion potion) { return REGISTRY.getIDForObject(potion); }

    public Potion setPotionName(String name) { this.name = name; return this; }
    public String getName() { return name; }
    public boolean isBadEffect() { return isBadEffect; }

    public Potion registerPotionAttributeModifier(IAttribute attribute, String uniqueId, double amount, int operation) {
        attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), getName(), amount, operation));
        return this;
    }

    public Map<IAttribute, AttributeModifier> getAttributeModifierMap() { return attributeModifierMap; }

    public double getAttributeModifierAmount(int amplifier, AttributeModifier modifier) {
        return Double.isNaN(attackBonusPerLevel) ? modifier.getAmount() * (amplifier + 1) : attackBonusPerLevel * (amplifier + 1);
    }

    // "m:ss" of the effect's remaining ticks times the factor; "**:**" for a maximal duration.
    public static String getPotionDurationString(PotionEffect effect, float durationFactor) {
        if (effect.getIsPotionDurationMax()) return "**:**";
        int seconds = (int) (effect.getDuration() * durationFactor) / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        return minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    @Override
    public String toString() { return name; }
}
