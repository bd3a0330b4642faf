// Stand-in for Forge's FluidUtil (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FluidUtil {
    // A universal bucket holding one bucket of the stack's fluid; empty if the fluid has no bucket.
    public static ItemStack getFilledBucket(FluidStack fluidStack) {
        if (fluidStack == null) return ItemStack.field_190927_a;
        Fluid fluid = fluidStack.getFluid();
        // Unlike Forge, water, lava and milk get no vanilla bucket.
        if (!FluidRegistry.isUniversalBucketEnabled() || !FluidRegistry.getBucketFluids().contains(fluid)) return ItemStack.field_190927_a;
        Item bucket = Item.func_111206_d(UniversalBucket.NAME);
        if (!(bucket instanceof UniversalBucket u)) throw new IllegalStateException(UniversalBucket.NAME + " is not registered");
        return u.filledBucket(fluid);
    }
}
