// Stand-in for JEI's ISubtypeRegistry (mezz.jei.api), for this mod's build.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

// Tells JEI which stacks of an item count as different entries.
public interface ISubtypeRegistry {
    /**
     * JEI's registry also has useNbtForSubtypes, which this stub lacks.
     */
    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    // The interpreter's key for the stack, or null if its item has none.
    String getSubtypeInfo(ItemStack itemStack);

    boolean hasSubtypeInterpreter(ItemStack itemStack);

    @FunctionalInterface
    interface ISubtypeInterpreter {
        String NONE = "";

        // Stacks with the same key are one entry.
        String apply(ItemStack itemStack);
    }
}
