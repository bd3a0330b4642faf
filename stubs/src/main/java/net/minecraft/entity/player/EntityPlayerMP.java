// Stand-in for Minecraft's server-side player (net.minecraft.entity.player), for this mod's build.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    // How a sent slot reaches the client (the host sets it).
    public interface SlotSentHook { void slotSent(EntityPlayerMP player, Container container, int slot, ItemStack stack); }
    public static SlotSentHook slotSentHook;

    public EntityPlayerMP(World world, GameProfile profile) { super(world, profile); }

    public void sendAllContents(Container container, List<ItemStack> items) {
        // Slot by slot, unlike Minecraft's single window packet.
        for (int i = 0; i < items.size(); i++) sendSlotContents(container, i, items.get(i));
    }
    public void sendSlotContents(Container container, int slot, ItemStack stack) {
        if (slotSentHook != null) slotSentHook.slotSent(this, container, slot, stack);
    }
}
