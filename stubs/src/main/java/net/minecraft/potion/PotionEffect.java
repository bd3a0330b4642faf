// Stand-in for Minecraft's active status effect (net.minecraft.potion), for this mod's build.
package net.minecraft.potion;

import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean isPotionDurationMax;

    public PotionEffect(Potion potion) { this(potion, 0, 0); }
    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0); }
    public PotionEffect(Potion potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }
    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles);
        this.isPotionDurationMax = other.isPotionDurationMax;
    }

    public Potion getPotion() { return potion; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean getIsPotionDurationMax() { return isPotionDurationMax; }
    public String getEffectName() { return potion.getName(); }

    // The same effect again: a higher level replaces this one, the same level keeps the longer time.
    public void combine(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
        // Here ambient can only turn off; the game copies the other's ambient flag whenever it
        // took the other's level or duration.
        ambient = other.ambient && ambient;
        showParticles = other.showParticles;
    }

    public NBTTagCompound writeCustomPotionEffectToNBT(NBTTagCompound nbt) {
        nbt.setByte("Id", (byte) Potion.getIdFromPotion(potion));
        nbt.setByte("Amplifier", (byte) amplifier);
        nbt.func_74768_a("Duration", duration);
        nbt.func_74757_a("Ambient", ambient);
        nbt.func_74757_a("ShowParticles", showParticles);
        return nbt;
    }

    @Override
    public String toString() {
        // Unlike the game, nothing such as ", Particles: false" is appended when particles are
        // hidden.
        return getEffectName() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
    }
}
