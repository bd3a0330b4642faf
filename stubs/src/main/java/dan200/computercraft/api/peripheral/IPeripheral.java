// Stand-in for ComputerCraft's IPeripheral (dan200.computercraft.api.peripheral), for this mod's build.
package dan200.computercraft.api.peripheral;

import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.lua.LuaException;

public interface IPeripheral {
    String getType();

    // A method is called by its index in this array.
    String[] getMethodNames();

    // Returned values go back to Lua; null returns nothing.
    Object[] callMethod(IComputerAccess computer, ILuaContext context, int method, Object[] arguments) throws LuaException, InterruptedException;

    default void attach(IComputerAccess computer) {}

    default void detach(IComputerAccess computer) {}

    boolean equals(IPeripheral other);
}
