/*
 * Runs one build step chosen by the first argument: clean deletes the target subfolders, prepare
 * unpacks the AARs, rewrites and links resources and stages sources for kapt, and after-kapt
 * prunes kapt's output. prepare needs target/aars filled beforehand and writes target/classes,
 * target/res, target/generated-sources/r and target/kapt-src. after-kapt expects a kapt run in
 * between and leaves target/kapt-src empty again. Every step shares the static paths T, RES and
 * SRC, which resolve against the working directory. The aapt packaging runs go through run(),
 * which aborts the step on a non-zero exit.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android build steps Maven has no plugin for, run as `java tools/AndroidBuild.java <step> [android-all jar]`
 * from the project root: AAR unpacking, resource linking by Debian's aapt with the committed R.java's ids pinned,
 * and the source shuffling that lets kapt run beside the committed Hilt/Dagger files.
 */
public class AndroidBuild {
    /**
     * All three paths are relative, so the tool must be started from the project root; RES lies
     * inside T, so deleting res during clean removes everything prepare linked.
     */
    static final Path T = Paths.get("target"), RES = T.resolve("res"), SRC = Paths.get("src/main/java");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches generated names by suffix, e.g. Foo_HiltModules.java, Foo_HiltModules_Bar.java,
     * Foo_Factory.java, Foo_MembersFactory.java and Foo_GeneratedInjector.java.
     */
    static final Pattern HILT_FILE = Pattern.compile(".*_(HiltModules(_.*)?|.*Factory|GeneratedInjector)\\.java");

    public static void main(String[] args) throws Exception {
        // args[0] is required; with no arguments this throws ArrayIndexOutOfBoundsException before
        // any step runs.
        switch (args[0]) {
            case "clean":
                for (String d : new String[]{"classes", "aars", "kapt-src", "kotlin-classes", "generated-sources", "res"})
                    delete(T.resolve(d));
                break;
            // prepare also needs args[1], the android-all jar that frameworkExtension reads.
            case "prepare": prepare(args[1]); break;
            case "after-kapt": afterKapt(); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- generate-sources: AARs, resources, kapt's copy of the sources ----

    static void prepare(String androidAll) throws Exception {
        Path classes = Files.createDirectories(T.resolve("classes"));
        Path assets = Files.createDirectories(RES.resolve("assets"));
        List<Path> libRes = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        // Files.list throws if target/aars is missing; sorting fixes the order of the -S folders
        // and extra packages from run to run.
        try (var s = Files.list(T.resolve("aars"))) { aars = s.sorted().toList(); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = RES.resolve("lib").resolve(name);
            boolean hasR = false;
            String manifest = "";
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars are unpacked straight into target/classes, so a later AAR's class file
                    // replaces an earlier one at the same path.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        unzip(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !skippedFolder(n.split("/")[1])) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    } else if (n.startsWith("assets/")) {
                        // substring(7) strips "assets/"; all AARs share one assets folder, so a
                        // later file with the same path overwrites an earlier one.
                        Path out = assets.resolve(n.substring(7));
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    } else if (n.equals("R.txt")) {
                        // Only an AAR whose R.txt has a positive size counts as having resources;
                        // an unknown size of -1 counts as empty.
                        hasR = e.getSize() > 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            // Entry names keep their res/ prefix, so an AAR's resources land in lib/<name>/res.
            if (Files.isDirectory(res.resolve("res"))) {
                rewriteResources(res.resolve("res"));
                libRes.add(res.resolve("res"));
            }
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // The first package attribute of the raw manifest text is used, and each package is
            // added once.
            if (hasR && m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }

        Path appRes = RES.resolve("app");
        copyTree(Paths.get("src/main/res"), appRes);
        // pinCommittedIds runs last so its scan sees the moved graphs under xml and the navigation
        // alias items, and so finds the navigation names defined.
        moveNavigationToXml(appRes);
        rewriteResources(appRes);
        pinCommittedIds(appRes);

        // -m creates package folders under -J, and --auto-add-overlay lets the library -S folders
        // add resources the app lacks; the app's folder is listed first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", appRes.toString()));
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        // The extension apk is a second -I, so android: attributes absent from framework-res still
        // resolve.
        cmd.addAll(List.of("-I", FRAMEWORK, "-I", frameworkExtension(androidAll).toString(), "-A", assets.toString(),
                "--extra-packages", String.join(":", packages), "-J", RES.resolve("r-tmp").toString(),
                "-F", RES.resolve("resources.ap_").toString()));
        Files.createDirectories(RES.resolve("r-tmp"));
        run(cmd);
        // The committed R.java stays the app's R; aapt's R classes of the libraries are compiled beside it.
        Path rOut = T.resolve("generated-sources/r");
        try (var s = Files.walk(RES.resolve("r-tmp"))) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                Path rel = RES.resolve("r-tmp").relativize(p);
                if (rel.toString().equals("com/example/services/R.java")) continue;
                Files.createDirectories(rOut.resolve(rel).getParent());
                Files.copy(p, rOut.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        // kapt reads the sources without the committed Hilt/Dagger files, which it would generate again.
        try (var s = Files.walk(SRC)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                if (HILT_FILE.matcher(p.getFileName().toString()).matches()) continue;
                Path out = T.resolve("kapt-src").resolve(SRC.relativize(p));
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Resource folders for API 30 and later hold nothing aapt 1 against API 29 can link; they are left out. */
    static boolean skippedFolder(String folder) {
        // Only the first -vN suffix is read: drawable-v31 gives 31 and is skipped, while
        // mipmap-anydpi-v26 or plain values is kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /** aapt 1 has no navigation type: each graph becomes an xml resource with a navigation-typed alias. */
    static void moveNavigationToXml(Path res) throws IOException {
        // Each navigation/foo.xml becomes xml/foo.xml plus an alias item named foo of type
        // navigation pointing at @xml/foo, so the navigation name still exists; only the
        // unqualified navigation folder is handled.
        Path nav = res.resolve("navigation");
        if (!Files.isDirectory(nav)) return;
        StringBuilder aliases = new StringBuilder("<resources>\n");
        try (var s = Files.list(nav)) {
            for (Path p : s.toList()) {
                String name = p.getFileName().toString().replaceAll("\\.xml$", "");
                Files.createDirectories(res.resolve("xml"));
                Files.move(p, res.resolve("xml").resolve(p.getFileName()));
                aliases.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/")
                        .append(name).append("</item>\n");
            }
        }
        // Deleting succeeds because every entry was moved out of the folder.
        Files.delete(nav);
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/navigation_aliases.xml"), aliases.append("</resources>\n"));
    }

    /** Meaning-preserving rewrites of forms aapt 1 rejects. */
    static void rewriteResources(Path res) throws IOException {
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        for (Path p : files) {
            // The folder is the direct parent, so values-night or values-v21 count as values too.
            String folder = p.getParent().getFileName().toString();
            String text = Files.readString(p), out = text;
            if (folder.startsWith("values")) {
                out = out.replaceAll("<id name=", "<item type=\"id\" name=");
                // A dimen ending in % becomes a fraction item, e.g. <dimen name="w">50%</dimen>
                // turns into <item name="w" type="dimen" format="fraction">50%</item>.
                out = out.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                out = fixStyleables(out);
            } else {
                // Outside values every @id/x becomes @+id/x, so an id that a layout or graph only
                // references is still created.
                out = out.replace("=\"@id/", "=\"@+id/");
            }
            if (!out.equals(text)) Files.writeString(p, out);
        }
    }

    /** Inside a styleable an android: attribute only refers to the framework's; drop its format and repeats. */
    static String fixStyleables(String text) {
        // Each styleable block is rewritten on its own, so repeats are removed per styleable:
        // <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>, and a second android:textColor in the same block disappears;
        // attrs without the android: prefix are untouched.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find())
                a.appendReplacement(block, seen.add(a.group(1)) ? "<attr name=\"" + a.group(1) + "\"/>" : "");
            a.appendTail(block);
            // quoteReplacement keeps any $ or backslash in the rebuilt block literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** values/public.xml pins every resource the app defines to the id the committed R.java gives it. */
    static void pinCommittedIds(Path res) throws IOException {
        // defined maps each resource type to the names the app declares; declaredIds holds ids
        // already declared in values files, so pinned_ids.xml does not declare them again.
        Map<String, Set<String>> defined = new HashMap<>();
        Set<String> declaredIds = new HashSet<>();
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        Pattern value = Pattern.compile("<(string|color|dimen|style|plurals|array|string-array|integer-array|bool|"
                + "integer|declare-styleable|attr|item)\\b([^>]*)>");
        for (Path p : files) {
            // Outside values the type is the folder name before any qualifier and the name is the
            // file name up to its first dot, e.g. drawable-hdpi/icon.9.png gives drawable/icon.
            String folder = p.getParent().getFileName().toString(), type = folder.split("-")[0];
            String name = p.getFileName().toString().replaceAll("\\..*$", "");
            if (!type.equals("values")) { defined.computeIfAbsent(type, k -> new HashSet<>()).add(name); continue; }
            Matcher m = value.matcher(Files.readString(p));
            while (m.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(2));
                // Tags without a name, and android: attrs inside styleables, define nothing new
                // for the app.
                if (!n.find() || n.group(1).startsWith("android:")) continue;
                String t = m.group(1);
                if (t.equals("item")) {
                    Matcher ty = Pattern.compile("type=\"([^\"]+)\"").matcher(m.group(2));
                    if (!ty.find()) continue;
                    t = ty.group(1);
                }
                // string-array and integer-array share R.array, so both fold into array.
                if (t.endsWith("array")) t = "array";
                defined.computeIfAbsent(t, k -> new HashSet<>()).add(n.group(1));
                if (t.equals("id")) declaredIds.add(n.group(1));
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        String type = null;
        // Read line by line: a "class X {" line sets the current type, and each hex int field
        // below it is a candidate pin; styleable fields are never pinned.
        for (String line : Files.readAllLines(SRC.resolve("com/example/services/R.java"))) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+);").matcher(line);
            if (!f.find() || type == null || type.equals("styleable")) continue;
            String field = f.group(1), name = null;
            // Every id field is pinned, even one no file defines; ids missing from the values
            // files get an item in pinned_ids.xml so the public entry has a resource to name.
            if (type.equals("id")) {
                name = field;
                if (!declaredIds.contains(name)) ids.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
            } else {
                // R field names have underscores where resource names have dots, so style
                // Theme.App matches field Theme_App; a field matching no defined name is not
                // pinned.
                for (String d : defined.getOrDefault(type, Set.of()))
                    if (d.replace('.', '_').equals(field)) name = d;
            }
            if (name != null)
                pub.append("    <public type=\"").append(type).append("\" name=\"").append(name)
                        .append("\" id=\"").append(f.group(2)).append("\"/>\n");
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/pinned_ids.xml"), ids.append("</resources>\n"));
    }

    /**
     * An apk of package "android" declaring, with their real ids, the framework attributes that android-all 35
     * has beyond API 29's framework-res.apk (core's styleables name some, e.g. android:lStar).
     */
    static Path frameworkExtension(String androidAll) throws Exception {
        Path dir = RES.resolve("framework-ext"), apk = dir.resolve("framework-ext.apk");
        Set<String> known = new HashSet<>();
        // The dump lists framework-res's resources; each android:attr/NAME: line marks NAME as
        // known, needing no extension entry.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            Matcher m = Pattern.compile("android:attr/(\\w+):").matcher("");
            for (String line; (line = r.readLine()) != null; ) if (m.reset(line).find()) known.add(m.group(1));
        }
        // The output is read to its end before waiting, so a full pipe cannot stall the dump.
        dump.waitFor();
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // With a null parent, android.R$attr is loaded from the given jar alone; getInt(null)
        // reads each static field's id.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null)) {
            for (var f : loader.loadClass("android.R$attr").getFields()) {
                // Attributes staged under another type code can't be declared as attrs by aapt 1.
                if (known.contains(f.getName()) || f.getInt(null) >>> 16 != 0x0101) continue;
                // The broad format lets the attr accept any of these value kinds wherever a
                // styleable uses it.
                attrs.append("    <attr name=\"").append(f.getName())
                        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                pub.append(String.format("    <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", f.getName(), f.getInt(null)));
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt build non-application resource ids, which the package 0x01 public entries
        // need.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    // ---- process-sources: the committed generated files replace kapt's copies ----

    static void afterKapt() throws IOException {
        // Any kapt output whose relative path also exists under src/main/java is deleted, so only
        // the committed copy is compiled; kapt-src is then emptied but left in place.
        Path gen = T.resolve("generated-sources/kapt/compile");
        if (Files.isDirectory(gen)) {
            try (var s = Files.walk(gen)) {
                for (Path p : s.filter(Files::isRegularFile).toList())
                    if (Files.exists(SRC.resolve(gen.relativize(p)))) Files.delete(p);
            }
        }
        delete(T.resolve("kapt-src"));
        Files.createDirectories(T.resolve("kapt-src"));
    }

    // ---- helpers ----

    static void run(List<String> cmd) throws Exception {
        // inheritIO passes the tool's output to the build log; a non-zero exit aborts the step and
        // reports the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void unzip(InputStream in, Path into) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // Entries keep their paths and overwrite earlier files; META-INF/MANIFEST files are
            // skipped so no jar's manifest is written into classes.
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
            Path out = into.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, zip.readAllBytes());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing, so an app without src/main/res still links.
        if (!Files.isDirectory(from)) return;
        try (var s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                Path out = to.resolve(from.relativize(p));
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        // A missing path is a no-op; reverse order lists children before their parent, so each
        // directory is already empty when deleted.
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
