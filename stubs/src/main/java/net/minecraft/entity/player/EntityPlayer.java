// Stand-in for Minecraft's player (net.minecraft.entity.player), for this mod's build.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    // Forge's openGui goes through the host.
    public interface OpenGuiHook {
        void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z);
    }
    public static OpenGuiHook openGuiHook;

    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile gameProfile;
    public final Container inventoryContainer = new ContainerPlayer(field_71071_by, false, this);
    public Container openContainer = inventoryContainer;
    public int experienceLevel;
    public int experienceTotal;
    public float experience;
    public int foodLevel = 20;
    public float foodSaturationLevel = 5.0f;
    public int permissionLevel = 4;
    // What the player was told: status (action bar or chat) and chat messages.
    public final List<ITextComponent> statusMessages = new ArrayList<>();
    public final List<ITextComponent> chatMessages = new ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
    }

    // The profile's id, else the offline id from "OfflinePlayer:" + name.
    public static UUID func_146094_a(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }

    public GameProfile func_146103_bH() { return gameProfile; }
    public InventoryPlayer getInventory() { return field_71071_by; }
    @Override
    public String func_70005_c_() { return gameProfile.getName(); }
    public boolean isCreative() { return field_71075_bZ.field_75098_d; }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) { return permLevel <= permissionLevel; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Blocks every source while damage is off; Minecraft still lets sources that harm in
        // creative, such as the void, through.
        return !field_71075_bZ.disableDamage && super.func_70097_a(source, amount);
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
        if (!field_71075_bZ.allowFlying) super.fall(distance, damageMultiplier);
    }

    @Override
    public ItemStack getHeldItem(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.offHandInventory.get(0);
    }

    @Override
    public void setHeldItem(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
        else field_71071_by.offHandInventory.set(0, stack);
    }

    /**
     * Only the allowEdit flag here; Minecraft also allows a stack whose tags let it act on the
     * target block.
     */
    public boolean canPlayerEdit(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.allowEdit; }

    public void func_146105_b(ITextComponent component, boolean actionBar) { statusMessages.add(component); }
    @Override
    public void func_145747_a(ITextComponent component) { chatMessages.add(component); }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    // Throws the stack from eye height into the world.
    public EntityItem dropItem(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // No throw velocity or pickup delay here, unlike Minecraft.
        EntityItem item = new EntityItem(getWorld(), field_70165_t, field_70163_u + 1.32, field_70161_v, stack);
        getWorld().spawnEntity(item);
        return item;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        // Does nothing while no hook is set; Forge's player opens the GUI through its network
        // handler.
        if (openGuiHook != null) openGuiHook.openGui(this, mod, modGuiId, world, x, y, z);
    }

    // Experience points: the bar fills by amount / xpBarCap and each full bar is a level.
    public void func_71023_q(int amount) {
        amount = Math.min(amount, Integer.MAX_VALUE - experienceTotal);
        experienceTotal += amount;
        experience += (float) amount / xpBarCap();
        while (experience >= 1.0f) {
            experience = (experience - 1.0f) * xpBarCap();
            experienceLevel++;
            experience /= xpBarCap();
        }
    }

    public int xpBarCap() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }


    public void addFood(int amount, float saturationModifier) {
        foodLevel = Math.min(foodLevel + amount, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + amount * saturationModifier * 2.0f, foodLevel);
    }
}
