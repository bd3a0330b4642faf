// Stand-in for ComputerCraft's ArgumentHelper (dan200.computercraft.api.lua), for this mod's build.
package dan200.computercraft.api.lua;

import java.util.Map;

/**
 * Reads method arguments as Lua passed them (index 0-based; messages count from 1, as Lua does).
 * A missing argument is nil. Wrong types throw "bad argument #n (expected T, got U)".
 */
public class ArgumentHelper {
    private static String getType(Object value) {
        if (value == null) return "nil";
        if (value instanceof String) return "string";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Number) return "number";
        if (value instanceof Map) return "table";
        return "userdata";
    }

    private static LuaException badArgument(int index, String expected, Object actual) {
        return new LuaException("bad argument #" + (index + 1) + " (expected " + expected + ", got " + getType(actual) + ")");
    }

    private static Object arg(Object[] args, int index) {
        return index >= 0 && index < args.length ? args[index] : null;
    }

    public static boolean getBoolean(Object[] args, int index) throws LuaException {
        Object v = arg(args, index);
        if (!(v instanceof Boolean b)) throw badArgument(index, "boolean", v);
        return b;
    }

    public static String getString(Object[] args, int index) throws LuaException {
        Object v = arg(args, index);
        if (!(v instanceof String s)) throw badArgument(index, "string", v);
        return s;
    }
}
