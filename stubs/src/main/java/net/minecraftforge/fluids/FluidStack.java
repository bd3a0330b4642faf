// Stand-in for Forge's FluidStack (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    /**
     * Forge also writes any stack tag under Tag; none exists here.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setString("FluidName", fluid.getName());
        nbt.func_74768_a("Amount", amount);
        return nbt;
    }

    @Override public String toString() { return amount + "mB " + fluid.getName(); }
}
