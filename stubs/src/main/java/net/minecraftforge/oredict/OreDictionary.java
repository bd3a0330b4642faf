// Stand-in for Forge's OreDictionary (net.minecraftforge.oredict), for this mod's build.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;

// Names to the stacks registered under them.
public class OreDictionary {
    private static final Map<String, List<ItemStack>> stacks = new HashMap<>();

    public static void registerOre(String name, ItemStack ore) {
        if (ore == null || ore.func_190926_b()) throw new IllegalArgumentException("Tried to register an empty ItemStack as ore " + name);
        stacks.computeIfAbsent(name, n -> new ArrayList<>()).add(ore.func_77946_l());
    }

    // The stacks registered under the name (read-only; empty for an unknown name).
    public static List<ItemStack> getOres(String name) {
        // Unlike Forge, an unknown name is not registered here.
        return Collections.unmodifiableList(stacks.getOrDefault(name, new ArrayList<>()));
    }
}
