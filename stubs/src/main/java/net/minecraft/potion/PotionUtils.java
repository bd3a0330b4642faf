// Stand-in for Minecraft's potion item helpers (net.minecraft.potion), for this mod's build.
package net.minecraft.potion;

import java.util.Collection;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public class PotionUtils {
    // Sets the stack's "Potion" tag to the type's registry name (EMPTY removes it).
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        ResourceLocation name = PotionType.REGISTRY.getNameForObject(type);
        // An unregistered type clears the tag here; the game's version fails on its null name.
        if (type == PotionType.EMPTY || name == null) {
            if (stack.func_77942_o()) stack.func_77978_p().removeTag("Potion");
        } else {
            NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
            tag.setString("Potion", name.toString());
            stack.func_77982_d(tag);
        }
        return stack;
    }

    // Appends the effects to the stack's "CustomPotionEffects" list.
    public static ItemStack func_185184_a(ItemStack stack, Collection<PotionEffect> effects) {
        if (effects.isEmpty()) return stack;
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagList list = tag.func_150295_c("CustomPotionEffects", 10);
        for (PotionEffect effect : effects) list.func_74742_a(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
        tag.func_74782_a("CustomPotionEffects", list);
        stack.func_77982_d(tag);
        return stack;
    }
}
