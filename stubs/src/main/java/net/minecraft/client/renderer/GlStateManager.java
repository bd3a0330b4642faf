// Stand-in for the GL state manager (net.minecraft.client.renderer), for this mod's build: no GL, every
// call is recorded in `log` and the matrix depth is counted.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {
    public enum Profile { DEFAULT, PLAYER_SKIN, TRANSPARENT_MODEL }

    public static final List<String> log = new ArrayList<>();
    private static int depth, attribDepth;

    public static int depth() { return depth; }
    public static int attribDepth() { return attribDepth; }

    public static void reset() { log.clear(); depth = 0; attribDepth = 0; }

    public static void func_179094_E() { pushMatrix(); }
    public static void pushMatrix() { depth++; log.add("pushMatrix"); }
    public static void func_179121_F() { popMatrix(); }
    /**
     * In the game this goes to OpenGL, which flags an underflow as a GL error and ignores it; here
     * the depth goes negative and the log line is marked.
     */
    public static void popMatrix() { depth--; log.add(depth < 0 ? "popMatrix underflow" : "popMatrix"); }

    public static void func_179123_a() { attribDepth++; log.add("pushAttrib"); }
    public static void func_179099_b() { attribDepth--; log.add(attribDepth < 0 ? "popAttrib underflow" : "popAttrib"); }

    public static void func_179109_b(float x, float y, float z) { log.add("translate " + x + " " + y + " " + z); }
    public static void func_179137_b(double x, double y, double z) { translate(x, y, z); }
    public static void translate(double x, double y, double z) { log.add("translate " + x + " " + y + " " + z); }
    public static void func_179114_b(float angle, float x, float y, float z) { log.add("rotate " + angle + " " + x + " " + y + " " + z); }
    public static void func_179152_a(float x, float y, float z) { scale(x, y, z); }
    public static void scale(float x, float y, float z) { log.add("scale " + x + " " + y + " " + z); }
    public static void scale(double x, double y, double z) { log.add("scale " + x + " " + y + " " + z); }

    public static void func_179131_c(float r, float g, float b, float a) { color(r, g, b, a); }
    public static void color(float r, float g, float b, float a) { log.add("color " + r + " " + g + " " + b + " " + a); }

    public static void func_179145_e() { log.add("enableLighting"); }
    public static void func_179140_f() { log.add("disableLighting"); }
    public static void func_179089_o() { log.add("enableCull"); }
    public static void func_179129_p() { log.add("disableCull"); }
    public static void func_179091_B() { log.add("enableRescaleNormal"); }
    public static void func_179141_d() { log.add("enableAlpha"); }
    /**
     * The game applies the profile's GL blend settings; this stub only logs the profile's name.
     */
    public static void func_187408_a(Profile profile) { log.add("enableBlendProfile " + profile); }
}
