// Stand-in for Minecraft's shared entity attributes (net.minecraft.entity), for this mod's build.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/**
 * Five attributes only; Minecraft also defines armor, follow range and others.
 */
public class SharedMonsterAttributes {
    public static final IAttribute MAX_HEALTH = new RangedAttribute("generic.maxHealth", 20.0, 0.0, 1024.0);
    public static final IAttribute MOVEMENT_SPEED = new RangedAttribute("generic.movementSpeed", 0.7, 0.0, 1024.0);
    public static final IAttribute ATTACK_DAMAGE = new RangedAttribute("generic.attackDamage", 2.0, 0.0, 2048.0);
    public static final IAttribute ATTACK_SPEED = new RangedAttribute("generic.attackSpeed", 4.0, 0.0, 1024.0);
    public static final IAttribute LUCK = new RangedAttribute("generic.luck", 0.0, -1024.0, 1024.0);
}
