// Stand-in for Forge's FluidStack (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    private final Fluid fluid;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        if (fluid == null) throw new IllegalArgumentException("Cannot create a FluidStack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this(fluid, amount);
        if (tag != null) this.tag = tag.copy();
    }

    public Fluid getFluid() { return fluid; }

    public String getUnlocalizedName() { return fluid.getUnlocalizedName(); }

    public FluidStack copy() { return new FluidStack(fluid, amount, tag); }

    public boolean isFluidEqual(FluidStack other) {
        return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    // {FluidName, Amount[, Tag]}
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setString("FluidName", fluid.getName());
        nbt.func_74768_a("Amount", amount);
        if (tag != null) nbt.func_74782_a("Tag", tag);
        return nbt;
    }

    // Null when the tag names no registered fluid.
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        Fluid fluid = FluidRegistry.getFluid(nbt.getString("FluidName"));
        if (fluid == null) return null;
        return new FluidStack(fluid, nbt.func_74762_e("Amount"), nbt.func_74764_b("Tag") ? nbt.func_74775_l("Tag") : null);
    }

    @Override public String toString() { return amount + "mB " + fluid.getName(); }
}
