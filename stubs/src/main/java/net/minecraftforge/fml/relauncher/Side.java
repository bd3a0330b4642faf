// Stand-in for FML's Side (net.minecraftforge.fml.relauncher), for this mod's build.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
