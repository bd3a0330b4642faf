// Stand-in for Minecraft's container click kinds (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
