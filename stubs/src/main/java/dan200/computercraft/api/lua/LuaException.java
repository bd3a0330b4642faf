// Stand-in for ComputerCraft's LuaException (dan200.computercraft.api.lua), for this mod's build.
package dan200.computercraft.api.lua;

// An error raised into the calling Lua program.
public class LuaException extends Exception {
    public LuaException() { this("error", 1); }

    public LuaException(String message) { this(message, 1); }

    /**
     * The level is dropped here, while ComputerCraft's LuaException keeps it for getLevel.
     */
    public LuaException(String message, int level) {
        super(message);
    }
}
