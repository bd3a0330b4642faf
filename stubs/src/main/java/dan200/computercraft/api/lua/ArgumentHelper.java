// Stand-in for ComputerCraft's ArgumentHelper (dan200.computercraft.api.lua), for this mod's build.
package dan200.computercraft.api.lua;

import java.util.Map;

/**
 * Reads method arguments as Lua passed them (index 0-based; messages count from 1, as Lua does).
 * A missing argument is nil. Wrong types throw "bad argument #n (expected T, got U)".
 */
public class ArgumentHelper {
    // Lua's name for a Java value's type.
    public static String getType(Object value) {
        if (value == null) return "nil";
        if (value instanceof String) return "string";
        if (value instanceof Boolean) return "boolean";
        if (value instanceof Number) return "number";
        if (value instanceof Map) return "table";
        return "userdata";
    }

    public static LuaException badArgument(int index, String expected, Object actual) {
        return badArgument(index, expected, getType(actual));
    }

    public static LuaException badArgument(int index, String expected, String actual) {
        return new LuaException("bad argument #" + (index + 1) + " (expected " + expected + ", got " + actual + ")");
    }

    private static Object arg(Object[] args, int index) {
        return index >= 0 && index < args.length ? args[index] : null;
    }

    public static double getDouble(Object[] args, int index) throws LuaException {
        Object v = arg(args, index);
        if (!(v instanceof Number n)) throw badArgument(index, "number", v);
        return n.doubleValue();
    }

    public static double getFiniteDouble(Object[] args, int index) throws LuaException {
        return checkFinite(index, getDouble(args, index));
    }

    public static long getLong(Object[] args, int index) throws LuaException {
        Object v = arg(args, index);
        if (!(v instanceof Number n)) throw badArgument(index, "number", v);
        return (long) checkFinite(index, n.doubleValue());
    }

    public static int getInt(Object[] args, int index) throws LuaException {
        return (int) getLong(args, index);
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

    public static Map<?, ?> getTable(Object[] args, int index) throws LuaException {
        Object v = arg(args, index);
        if (!(v instanceof Map<?, ?> m)) throw badArgument(index, "table", v);
        return m;
    }

    // opt*: nil gives the default; any other wrong type still throws.
    public static double optDouble(Object[] args, int index, double def) throws LuaException {
        return arg(args, index) == null ? def : getDouble(args, index);
    }

    public static int optInt(Object[] args, int index, int def) throws LuaException {
        return arg(args, index) == null ? def : getInt(args, index);
    }

    public static long optLong(Object[] args, int index, long def) throws LuaException {
        return arg(args, index) == null ? def : getLong(args, index);
    }

    public static boolean optBoolean(Object[] args, int index, boolean def) throws LuaException {
        return arg(args, index) == null ? def : getBoolean(args, index);
    }

    public static String optString(Object[] args, int index, String def) throws LuaException {
        return arg(args, index) == null ? def : getString(args, index);
    }

    private static double checkFinite(int index, double value) throws LuaException {
        if (!Double.isFinite(value)) throw badArgument(index, "number", Double.isNaN(value) ? "nan" : value > 0 ? "inf" : "-inf");
        return value;
    }
}
