// Stand-in for ComputerCraft's ILuaContext (dan200.computercraft.api.lua), for this mod's build.
package dan200.computercraft.api.lua;

/**
 * Empty here, while ComputerCraft's context pulls events and runs main-thread tasks.
 */
public interface ILuaContext {}
