// Stand-in for Forge's OreDictionary (net.minecraftforge.oredict), for this mod's build.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;

// Names to stacks; a stack matches an entry with the same item and metadata (or wildcard metadata).
public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;

    private static final Map<String, Integer> ids = new HashMap<>();
    private static final List<String> names = new ArrayList<>();
    private static final List<List<ItemStack>> stacks = new ArrayList<>();

    public static void registerOre(String name, ItemStack ore) {
        if (ore == null || ore.func_190926_b()) throw new IllegalArgumentException("Tried to register an empty ItemStack as ore " + name);
        stacks.get(getOreID(name)).add(ore.func_77946_l());
    }

    // The id of the name, created if new.
    public static int getOreID(String name) {
        Integer id = ids.get(name);
        if (id == null) {
            id = names.size();
            ids.put(name, id);
            names.add(name);
            stacks.add(new ArrayList<>());
        }
        return id;
    }

    public static String getOreName(int id) {
        return id >= 0 && id < names.size() ? names.get(id) : "Unknown";
    }

    // The stacks registered under the name (read-only; empty for an unknown name).
    public static List<ItemStack> getOres(String name) {
        return Collections.unmodifiableList(stacks.get(getOreID(name)));
    }

    public static boolean doesOreNameExist(String name) {
        return ids.containsKey(name) && !stacks.get(ids.get(name)).isEmpty();
    }

    public static String[] getOreNames() { return names.toArray(new String[0]); }

    // Ids of every name that holds a stack matching this one, ascending.
    public static int[] getOreIDs(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return new int[0];
        List<Integer> found = new ArrayList<>();
        for (int id = 0; id < stacks.size(); id++)
            for (ItemStack ore : stacks.get(id))
                if (itemMatches(ore, stack)) { found.add(id); break; }
        return found.stream().mapToInt(Integer::intValue).toArray();
    }

    // Same item, and same metadata unless the target's is the wildcard.
    public static boolean itemMatches(ItemStack target, ItemStack input) {
        if (target.func_190926_b() || input.func_190926_b()) return target.func_190926_b() && input.func_190926_b();
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE || target.func_77960_j() == input.func_77960_j());
    }
}
