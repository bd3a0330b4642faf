// Stand-in for ComputerCraft's LuaException (dan200.computercraft.api.lua), for this mod's build.
package dan200.computercraft.api.lua;

// An error raised into the calling Lua program; level is Lua's error level.
public class LuaException extends Exception {
    private final int level;

    public LuaException() { this("error", 1); }

    public LuaException(String message) { this(message, 1); }

    public LuaException(String message, int level) {
        super(message);
        this.level = level;
    }

    public int getLevel() { return level; }
}
