// Stand-in for JEI's subtype registry (mezz.jei.startup), for this mod's build.
package mezz.jei.startup;

import java.util.IdentityHashMap;
import java.util.Map;
import mezz.jei.api.ISubtypeRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

// What the host hands to each plugin's registerItemSubtypes.
public class SubtypeRegistry implements ISubtypeRegistry {
    private final Map<Item, ISubtypeInterpreter> interpreters = new IdentityHashMap<>();

    @Override
    public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter) {
        if (item == null || interpreter == null) throw new IllegalArgumentException("Null item or interpreter");
        interpreters.put(item, interpreter);
    }

    @Override
    public String getSubtypeInfo(ItemStack itemStack) {
        ISubtypeInterpreter interpreter = interpreters.get(itemStack.func_77973_b());
        return interpreter == null ? null : interpreter.apply(itemStack);
    }

    @Override
    public boolean hasSubtypeInterpreter(ItemStack itemStack) {
        return interpreters.containsKey(itemStack.func_77973_b());
    }
}
