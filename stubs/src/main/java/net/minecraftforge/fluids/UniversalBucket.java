// Stand-in for Forge's UniversalBucket (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

// The filled bucket of any fluid, "forge:bucketfilled"; the fluid rides in the stack's NBT. The host registers it.
public class UniversalBucket extends Item {
    public static final String NAME = "forge:bucketfilled";

    public UniversalBucket() {
        setRegistryName("forge", "bucketfilled");
    }

    // A full bucket of the fluid: {FluidName: name, Amount: 1000}.
    public ItemStack filledBucket(Fluid fluid) {
        ItemStack stack = new ItemStack(this, 1);
        stack.func_77982_d(new FluidStack(fluid, Fluid.BUCKET_VOLUME).writeToNBT(new NBTTagCompound()));
        return stack;
    }
}
