// Stand-in for Minecraft's FurnaceRecipes (net.minecraft.item.crafting), for this mod's build.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    public static final int WILDCARD = 32767;
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();

    private final Map<ItemStack, ItemStack> results = new LinkedHashMap<>();

    public static FurnaceRecipes instance() { return INSTANCE; }

    /**
     * xp is ignored here; the game keeps it as each recipe's smelting experience.
     */
    public void addSmeltingRecipe(ItemStack input, ItemStack output, float xp) {
        ItemStack in = input.func_77946_l();
        results.put(in, output.func_77946_l());
    }

    // The stored result (not a copy) for a matching input (same item, same metadata or wildcard); else empty.
    public ItemStack getSmeltingResult(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> e : results.entrySet())
            if (matches(e.getKey(), stack)) return e.getValue();
        return ItemStack.field_190927_a;
    }

    private static boolean matches(ItemStack recipe, ItemStack stack) {
        return !stack.func_190926_b() && recipe.func_77973_b() == stack.func_77973_b()
                && (recipe.func_77960_j() == WILDCARD || recipe.func_77960_j() == stack.func_77960_j());
    }
}
