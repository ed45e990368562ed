/*
 * The resource step of the Maven build (run as a single-file program:
 * java Resources.java MANIFEST APP_RES LIBRARY_RESOURCES APK GEN_DIR). One run of Debian's aapt packages the app's
 * res/ over every library's unpacked res/ into the resources apk that Robolectric loads, and writes R.java for the
 * app and for each library package that has resources (AAR classes.jar files hold no R). androidx.core's code reads
 * R.styleable.ColorStateListItem_android_lStar, an attribute the API-29 framework lacks and the unpacking dropped; it
 * is kept as an alias of ColorStateListItem_lStar.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Resources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws IOException, InterruptedException {
        Path manifest = Paths.get(args[0]);
        Path appRes = Paths.get(args[1]);
        Path libraries = Paths.get(args[2]);
        Path apk = Paths.get(args[3]);
        Path gen = Paths.get(args[4]);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(),
                "-J", gen.toString(), "--custom-package", "com.beldalia.tooclechat", "-S", appRes.toString()));
        Set<String> packages = new TreeSet<>();
        List<Path> libs;
        try (Stream<Path> s = Files.list(libraries)) {
            libs = s.sorted().toList();
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
            Path rtxt = lib.resolve("R.txt");
            Path libManifest = lib.resolve("AndroidManifest.xml");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(libManifest)) {
                Matcher m = pkg.matcher(Files.readString(libManifest, StandardCharsets.UTF_8));
                if (m.find()) packages.add(m.group(1));
            }
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int code = p.waitFor();
        if (code != 0) System.exit(code);

        Path coreR = gen.resolve("androidx/core/R.java");
        if (Files.exists(coreR)) {
            String r = Files.readString(coreR, StandardCharsets.UTF_8);
            if (!r.contains("ColorStateListItem_android_lStar")) {
                r = r.replaceFirst("(public static (final )?int ColorStateListItem_lStar\\s*=\\s*[^;]+;)",
                        "$1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;");
                Files.writeString(coreR, r, StandardCharsets.UTF_8);
            }
        }
    }
}
