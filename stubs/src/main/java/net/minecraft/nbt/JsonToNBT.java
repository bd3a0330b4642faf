// Stand-in for Minecraft's NBT text parser (net.minecraft.nbt), written for this mod's build.
package net.minecraft.nbt;

import java.util.regex.Pattern;

// Reads the text form that NBTTagCompound.toString() writes.
public class JsonToNBT {
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE_BARE = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);

    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT parser = new JsonToNBT(json);
        NBTTagCompound tag = parser.readCompound();
        parser.skipWhitespace();
        if (parser.pos < json.length()) throw parser.error("Trailing data found");
        return tag;
    }

    public static NBTTagCompound getTagFromJson(String json) throws NBTException {
        return func_180713_a(json);
    }

    private NBTException error(String message) {
        return new NBTException(message, text, pos);
    }

    private void skipWhitespace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    // Next non-blank character, not consumed; 0 at the end.
    private char peek() {
        skipWhitespace();
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    private void expect(char c) throws NBTException {
        if (peek() != c) throw error("Expected '" + c + "' but got '" + (pos < text.length() ? text.charAt(pos) : "<EOF>") + "'");
        pos++;
    }

    // Consumes a ',' if there is one.
    private boolean separator() {
        if (peek() != ',') return false;
        pos++;
        return true;
    }

    private static boolean isPlainChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readPlain() {
        int start = pos;
        while (pos < text.length() && isPlainChar(text.charAt(pos))) pos++;
        return text.substring(start, pos);
    }

    private String readQuoted() throws NBTException {
        char quote = text.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) return sb.toString();
            if (c == '\\') {
                if (pos >= text.length()) break;
                char next = text.charAt(pos);
                if (next != quote && next != '\\') throw error("Invalid escape sequence '\\" + next + "'");
                pos++;
                c = next;
            }
            sb.append(c);
        }
        throw error("Missing termination quote");
    }

    private String readKey() throws NBTException {
        char c = peek();
        if (c == '"' || c == '\'') return readQuoted();
        String key = readPlain();
        if (key.isEmpty()) throw error("Expected key");
        return key;
    }

    private NBTBase readValue() throws NBTException {
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"' || c == '\'') return new NBTTagString(readQuoted());
        String plain = readPlain();
        if (plain.isEmpty()) throw error("Expected value");
        return typed(plain);
    }

    // Number suffixes pick the type; bare whole numbers are ints, bare decimals doubles.
    private static NBTBase typed(String s) {
        try {
            if (FLOAT.matcher(s).matches()) return new NBTTagFloat(Float.parseFloat(cut(s)));
            if (BYTE.matcher(s).matches()) return new NBTTagByte(Byte.parseByte(cut(s)));
            if (LONG.matcher(s).matches()) return new NBTTagLong(Long.parseLong(cut(s)));
            if (SHORT.matcher(s).matches()) return new NBTTagShort(Short.parseShort(cut(s)));
            if (INT.matcher(s).matches()) return new NBTTagInt(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(cut(s)));
            if (DOUBLE_BARE.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            // Out of range: kept as text, as the game does.
        }
        if (s.equalsIgnoreCase("true")) return new NBTTagByte((byte) 1);
        if (s.equalsIgnoreCase("false")) return new NBTTagByte((byte) 0);
        return new NBTTagString(s);
    }

    private static String cut(String s) {
        return s.substring(0, s.length() - 1);
    }

    private NBTTagCompound readCompound() throws NBTException {
        expect('{');
        NBTTagCompound tag = new NBTTagCompound();
        while (peek() != '}') {
            String key = readKey();
            expect(':');
            tag.setTag(key, readValue());
            if (!separator()) break;
        }
        expect('}');
        return tag;
    }

    private NBTBase readListOrArray() throws NBTException {
        if (pos + 2 < text.length() && text.charAt(pos + 2) == ';' && "BIL".indexOf(text.charAt(pos + 1)) >= 0) {
            return readArray(text.charAt(pos + 1));
        }
        expect('[');
        NBTTagList list = new NBTTagList();
        while (peek() != ']') {
            int start = pos;
            NBTBase value = readValue();
            if (!list.isEmpty() && value.getId() != list.getTagType()) {
                pos = start;
                throw error("Can't insert tag of type " + value.getId() + " into list of type " + list.getTagType());
            }
            list.appendTag(value);
            if (!separator()) break;
        }
        expect(']');
        return list;
    }

    // [B;...], [I;...], [L;...]: whole numbers no wider than the array's element type.
    private NBTBase readArray(char kind) throws NBTException {
        pos += 3;
        int maxId = kind == 'B' ? 1 : kind == 'I' ? 3 : 4;
        java.util.List<NBTPrimitive> values = new java.util.ArrayList<>();
        while (peek() != ']') {
            int start = pos;
            NBTBase value = readValue();
            // Minecraft requires each element to be exactly the array's type (bytes in [B;...],
            // ints in [I;...], longs in [L;...]); this stub also accepts narrower whole numbers,
            // so [I;1b,2s] parses here but is rejected by the game.
            if (value.getId() < 1 || value.getId() > maxId) {
                pos = start;
                throw error("Can't insert tag of type " + value.getId() + " into " + kind + " array");
            }
            values.add((NBTPrimitive) value);
            if (!separator()) break;
        }
        expect(']');
        int n = values.size();
        if (kind == 'B') {
            byte[] a = new byte[n];
            for (int i = 0; i < n; i++) a[i] = values.get(i).getByte();
            return new NBTTagByteArray(a);
        }
        if (kind == 'I') {
            int[] a = new int[n];
            for (int i = 0; i < n; i++) a[i] = values.get(i).getInt();
            return new NBTTagIntArray(a);
        }
        long[] a = new long[n];
        for (int i = 0; i < n; i++) a[i] = values.get(i).getLong();
        return new NBTTagLongArray(a);
    }
}
