// Stand-in for Minecraft's own-inventory container (net.minecraft.inventory), for this mod's build.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

// The player's inventory with no screen open (no crafting grid here): main rows, hotbar, armour, off hand.
public class ContainerPlayer extends Container {
    public final EntityPlayer player;

    public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player) {
        this.player = player;
        // Main rows are slots 0-26; Minecraft's are 9-35.
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        for (int i = 0; i < 4; i++) func_75146_a(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        func_75146_a(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return true; }
}
