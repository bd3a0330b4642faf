// Stand-in for Forge's capability holder (net.minecraftforge.common.capabilities), for this mod's build.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, EnumFacing facing);
    <T> T getCapability(Capability<T> capability, EnumFacing facing);
}
