// Stand-in for Minecraft's creative inventory tabs (net.minecraft.creativetab), for this mod's build.
package net.minecraft.creativetab;

import java.util.Arrays;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
    public static CreativeTabs[] CREATIVE_TAB_ARRAY = new CreativeTabs[0];

    private final String tabLabel;
    private ItemStack iconItemStack;

    public CreativeTabs(String label) { this(CREATIVE_TAB_ARRAY.length, label); }
    public CreativeTabs(int index, String label) {
        if (index >= CREATIVE_TAB_ARRAY.length) CREATIVE_TAB_ARRAY = Arrays.copyOf(CREATIVE_TAB_ARRAY, index + 1);
        CREATIVE_TAB_ARRAY[index] = this;
        this.tabLabel = label;
    }

    // The icon item, asked for once.
    public abstract ItemStack func_78016_d();
    public ItemStack getIconItemStack() {
        if (iconItemStack == null || iconItemStack.func_190926_b()) iconItemStack = func_78016_d();
        return iconItemStack;
    }

    // Every registered item's entries for this tab.
    public void displayAllRelevantItems(NonNullList<ItemStack> items) {
        for (Item item : Item.field_150901_e) item.getSubItems(this, items);
    }

    @Override
    public String toString() { return tabLabel; }
}
