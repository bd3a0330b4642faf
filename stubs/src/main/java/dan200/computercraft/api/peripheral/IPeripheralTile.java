// Stand-in for ComputerCraft's IPeripheralTile (dan200.computercraft.api.peripheral), for this mod's build.
package dan200.computercraft.api.peripheral;

import net.minecraft.util.EnumFacing;

// A tile entity that offers a peripheral on a side.
public interface IPeripheralTile {
    IPeripheral getPeripheral(EnumFacing side);
}
