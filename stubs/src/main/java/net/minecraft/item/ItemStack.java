// Stand-in for Minecraft's item stack (net.minecraft.item), for this mod's build.
package net.minecraft.item;

import java.text.DecimalFormat;
import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    public static final DecimalFormat DECIMALFORMAT = new DecimalFormat("#.##");

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int meta) {
        this.item = item == null ? Items.field_190931_a : item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
    }

    // Reads the form written by func_77955_b; an unknown id gives an empty stack.
    public ItemStack(NBTTagCompound compound) {
        String id = compound.getString("id");
        Item found = id.isEmpty() ? null : Item.field_150901_e.func_82594_a(new ResourceLocation(id));
        this.item = found == null ? Items.field_190931_a : found;
        this.stackSize = compound.getByte("Count");
        this.itemDamage = Math.max(0, compound.getShort("Damage"));
        // The tag is copied here and again when written in func_77955_b, so this stack shares no
        // compound with what it was read from or written to; Minecraft stores and writes the same
        // compound without copying.
        if (compound.func_150297_b("tag", 10)) this.stackTagCompound = compound.func_74775_l("tag").copy();
    }

    public boolean func_190926_b() {
        // Minecraft also counts a stack whose damage is above 65535 as empty; this stub checks
        // only the empty marker, the item and the count.
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
    public int getCount() { return func_190916_E(); }
    public void func_190920_e(int count) { stackSize = count; }
    public void grow(int amount) { func_190920_e(stackSize + amount); }
    public void shrink(int amount) { grow(-amount); }

    public int func_77960_j() { return itemDamage; }
    public int getMetadata() { return func_77960_j(); }
    /**
     * Minecraft also makes a stack with the byte "Unbreakable" set in its tag not damageable; this
     * stub ignores that tag and asks only item.isDamageable().
     */
    public boolean isItemStackDamageable() { return !func_190926_b() && item.isDamageable(); }
    public boolean isItemDamaged() { return isItemStackDamageable() && itemDamage > 0; }
    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
    public boolean isStackable() { return func_77976_d() > 1 && (!isItemStackDamageable() || !isItemDamaged()); }
    public boolean getHasSubtypes() { return func_77973_b().getHasSubtypes(); }

    public NBTTagCompound func_77978_p() { return stackTagCompound; }
    public void func_77982_d(NBTTagCompound tag) { stackTagCompound = tag; }
    public boolean func_77942_o() { return !func_190926_b() && stackTagCompound != null; }
    public void func_77983_a(String key, NBTBase value) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        stackTagCompound.func_74782_a(key, value);
    }
    public NBTTagCompound getSubCompound(String key) {
        return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.func_74775_l(key) : null;
    }
    public NBTTagCompound getOrCreateSubCompound(String key) {
        NBTTagCompound sub = getSubCompound(key);
        if (sub == null) { sub = new NBTTagCompound(); func_77983_a(key, sub); }
        return sub;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.copy();
        return copy;
    }

    public ItemStack splitStack(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack part = func_77946_l();
        part.func_190920_e(n);
        shrink(n);
        return part;
    }

    // Same item and metadata; the other stack must not be empty.
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b));
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        if (a.stackTagCompound == null) return b.stackTagCompound == null;
        return a.stackTagCompound.equals(b.stackTagCompound);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.stackSize == b.stackSize && a.func_77969_a(b) && func_77970_a(a, b);
    }

    // Keys: id (registry name), Count (byte), Damage (short), tag.
    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = Item.field_150901_e.getNameForObject(item);
        compound.setString("id", name == null ? "minecraft:air" : name.toString());
        compound.setByte("Count", (byte) stackSize);
        compound.setShort("Damage", (short) itemDamage);
        if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.copy());
        return compound;
    }

    public ItemStack func_151001_c(String name) {
        getOrCreateSubCompound("display").setString("Name", name);
        return this;
    }

    public boolean hasDisplayName() {
        NBTTagCompound display = getSubCompound("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public String getDisplayName() {
        return hasDisplayName() ? getSubCompound("display").getString("Name") : func_77973_b().getItemStackDisplayName(this);
    }

    public String getUnlocalizedName() { return func_77973_b().getUnlocalizedName(this); }

    @Override
    public String toString() {
        return stackSize + "x" + (item == null ? "air" : item.getUnlocalizedName()) + "@" + itemDamage;
    }
}
