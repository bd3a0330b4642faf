// Stand-in for Minecraft's server-side I18n (net.minecraft.util.text.translation), for this mod's build.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * Translation from the en_us.lang files on the classpath: the mod's own
 * (assets/recookiecaves/lang/en_us.lang) first, then any other assets/<domain>/lang/en_us.lang.
 * Lines are key=value; blank lines and # comments are skipped. A missing key comes back as the key.
 */
public class I18n {
    private static final String MOD_LANG = "assets/recookiecaves/lang/en_us.lang";
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");

    private static final class Table {
        static final Map<String, String> ENTRIES = load();
    }

    public static String translateToLocal(String key) {
        String value = Table.ENTRIES.get(key);
        return value == null ? key : value;
    }

    /** The translation used as a format string (%s, %1$s, %d ...); if the arguments don't fit, the plain translation. */
    public static String translateToLocalFormatted(String key, Object... args) {
        String value = translateToLocal(key);
        // With no arguments String.format is skipped, so "%%" stays doubled, unlike Minecraft.
        if (args == null || args.length == 0) return value;
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return value;
        }
    }

    private static Map<String, String> load() {
        Map<String, String> entries = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = I18n.class.getClassLoader();
        for (URL url : findLangFiles(loader)) {
            try (InputStream in = url.openStream()) {
                read(in, entries);
            } catch (IOException ignored) {
                // an unreadable file adds nothing
            }
        }
        return Collections.unmodifiableMap(entries);
    }

    private static Set<URL> findLangFiles(ClassLoader loader) {
        Set<URL> urls = new LinkedHashSet<>();
        try {
            urls.addAll(Collections.list(loader.getResources(MOD_LANG)));
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) urls.addAll(langFilesUnder(roots.nextElement()));
        } catch (IOException ignored) {
            // whatever was found so far is used
        }
        return urls;
    }

    /** The assets/<domain>/lang/en_us.lang files under one classpath "assets" root (a folder or a jar). */
    private static List<URL> langFilesUnder(URL assets) {
        List<URL> found = new ArrayList<>();
        try {
            if ("file".equals(assets.getProtocol())) {
                try (DirectoryStream<Path> domains = Files.newDirectoryStream(Paths.get(assets.toURI()))) {
                    for (Path domain : domains) {
                        Path lang = domain.resolve("lang").resolve("en_us.lang");
                        if (Files.isRegularFile(lang)) found.add(lang.toUri().toURL());
                    }
                }
            } else if ("jar".equals(assets.getProtocol())) {
                String spec = assets.toString();
                String jarPart = spec.substring(0, spec.indexOf("!/") + 2);
                String jarPath = Paths.get(new URL(jarPart.substring(4, jarPart.length() - 2)).toURI()).toString();
                try (JarFile jar = new JarFile(jarPath)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (LANG_ENTRY.matcher(name).matches()) found.add(new URL(jarPart + name));
                    }
                }
            }
        } catch (Exception ignored) {
            // a root that cannot be listed adds nothing
        }
        return found;
    }

    /** Reads key=value lines; the first file to give a key keeps it. */
    private static void read(InputStream in, Map<String, String> entries) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("\uFEFF")) line = line.substring(1);
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            int eq = line.indexOf('=');
            if (eq <= 0) continue;
            // Kept as written; Minecraft rewrites %d and %f to %s on load, so here they need
            // numbers.
            entries.putIfAbsent(line.substring(0, eq), line.substring(eq + 1));
        }
    }
}
