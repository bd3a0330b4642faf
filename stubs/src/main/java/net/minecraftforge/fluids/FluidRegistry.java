// Stand-in for Forge's FluidRegistry (net.minecraftforge.fluids), for this mod's build.
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new LinkedHashMap<>();
    private static final Set<Fluid> bucketFluids = new LinkedHashSet<>();
    private static boolean universalBucketEnabled;

    public static void enableUniversalBucket() { universalBucketEnabled = true; }

    public static boolean isUniversalBucketEnabled() { return universalBucketEnabled; }

    // False if a fluid of that name is registered already (the first one stays).
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) return false;
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    public static boolean isFluidRegistered(String name) { return fluids.containsKey(name); }

    public static boolean isFluidRegistered(Fluid fluid) { return fluid != null && fluids.get(fluid.getName()) == fluid; }

    public static Fluid getFluid(String name) { return fluids.get(name); }

    // Gives the fluid a filled universal bucket; registers the fluid first if needed.
    public static boolean addBucketForFluid(Fluid fluid) {
        if (fluid == null) return false;
        if (!isFluidRegistered(fluid.getName())) registerFluid(fluid);
        return bucketFluids.add(fluid);
    }

    public static Set<Fluid> getBucketFluids() { return Collections.unmodifiableSet(bucketFluids); }
}
