/*
 * Prepares the Android side of the Maven build, run as `java build/Prep.java` in generate-sources.
 * It unpacks every AAR that Maven resolved, puts the classes of the compile AARs into the main class
 * output and those of test-only AARs into the test class output, copies each library's res/ with the
 * few rewrites that Debian's aapt (v1) needs, runs aapt once for the app's R and the resource package,
 * writes each library's R from its own R.txt with the app's ids, and writes the properties file that
 * points Robolectric at the resource package and the manifest.
 *
 * Arguments: project dir, work dir, classes dir, test-classes dir, generated-sources dir, framework-res.apk.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs as a single-file source program, and every helper reads the static paths that main sets, so
 * the helpers work only after main has filled them.
 */
public class Prep {
    /**
     * The roots given on the command line: the project, a work dir that keeps unpacked AARs
     * between runs, the main and test class outputs, and where the generated R sources go.
     */
    static Path project, work, classes, testClasses, gen;
    static String framework;
    /**
     * R.java paths already written in this run, so a second library with the same package does not
     * write its R again.
     */
    static Set<Path> writtenR = new HashSet<>();

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]);
        work = Paths.get(args[1]);
        classes = Paths.get(args[2]);
        testClasses = Paths.get(args[3]);
        gen = Paths.get(args[4]);
        framework = args[5];
        // Each list file holds paths joined by the platform path separator; a missing list file
        // gives an empty list.
        List<Path> compile = aars(work.resolve("compile-aars.txt"));
        List<Path> test = aars(work.resolve("test-aars.txt"));
        // An AAR in both lists is unpacked once, into the main classes, and still counts as a
        // compile library for resources.
        test.removeAll(compile);

        List<Path> unpacked = new ArrayList<>();
        // Only compile AARs are kept for the aapt and R steps; test-only AARs add classes and
        // nothing else.
        for (Path aar : compile) unpacked.add(unpack(aar, classes));
        for (Path aar : test) unpack(aar, testClasses);

        Path appRes = work.resolve("app-res");
        // Cleared on each run so that resources deleted from src/main/res do not linger in the
        // rewritten copy.
        deleteTree(appRes);
        copyRes(project.resolve("src/main/res"), appRes);
        // -m with -J writes the app's R.java into package folders under gen, -F writes the
        // resource package, and --output-text-symbols puts R.txt into work for symbols to read
        // below; the app's -S comes first, so on a name clash it wins over the library directories
        // added after it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", work.toString(), "-S", appRes.toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Libraries follow in compile-list order; an AAR that had no res/ has no res-aapt1 and is
        // left out.
        for (Path dir : unpacked) {
            if (Files.isDirectory(dir.resolve("res-aapt1"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res-aapt1").toString());
            }
        }
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt stops the run before any library R or the test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appSymbols = symbols(work.resolve("R.txt"));
        // Each library R takes the app's ids because its resources went into the same resource
        // table as the app's.
        for (Path dir : unpacked) libraryR(dir, appSymbols);

        // Written into the test class output so that Robolectric finds this resource on the test
        // classpath.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // When the project has no assets directory, the assets entry points at work/assets
        // instead.
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + work.resolve("resources.ap_")
                + "\nandroid_merged_assets=" + (Files.isDirectory(assets) ? assets : work.resolve("assets"))
                + "\nandroid_custom_package=com.lormedor.android\n");
    }

    static List<Path> aars(Path list) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        // Trimming first drops the trailing newline; on an empty file the single blank piece is
        // skipped, giving an empty list.
        for (String s : Files.readString(list).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /** Unzips an AAR once (kept by a stamp), then copies its classes into the given class output. */
    static Path unpack(Path aar, Path classOut) throws IOException {
        // Names come from the Maven repository layout group/artifact/version/file.aar: for
        // …/org/example/widget/2/widget-2.aar the directory becomes "example.widget-2", which
        // takes only the last group segment.
        String version = aar.getParent().getFileName().toString();
        String artifact = aar.getParent().getParent().getFileName().toString();
        Path dir = work.resolve("aars").resolve(aar.getParent().getParent().getParent().getFileName() + "." + artifact + "-" + version);
        Path stamp = dir.resolve(".stamp");
        // The stamp is written last, so an interrupted run leaves no stamp, and the next run
        // clears the directory and unpacks again.
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, null);
            // res-aapt1 is made only here, so a change to rewrite reaches an AAR that is already
            // stamped only after its directory under work/aars is removed.
            if (Files.isDirectory(dir.resolve("res"))) copyRes(dir.resolve("res"), dir.resolve("res-aapt1"));
            Files.writeString(stamp, aar.toString());
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                ds.forEach(jars::add);
            }
        }
        // The classes are copied again on every run; each jar's manifest is skipped, and other
        // clashing entries are overwritten by the later jar.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classOut, "META-INF/MANIFEST.MF");
        return dir;
    }

    /**
     * A null skip matches no entry, so every entry is extracted.
     */
    static void unzip(InputStream in, Path to, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals(skip)) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target, such as "../x", is dropped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for every file because an archive need not hold entries
                    // for its directories.
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies a res/ tree, rewriting what aapt v1 can't read. */
    static void copyRes(Path from, Path to) throws IOException {
        // Macros are gathered from the whole tree first, because a file may use a macro that
        // another folder defines; when two files use the same name, the one walked later wins.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (var walk = Files.walk(from)) {
            for (Path f : (Iterable<Path>) walk::iterator) {
                if (f.toString().endsWith(".xml")) {
                    Matcher m = macro.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        try (var walk = Files.walk(from)) {
            for (Path f : (Iterable<Path>) walk::iterator) {
                // The root itself maps to the target directory, which is therefore created before
                // any file is copied into it.
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(out);
                } else if (f.toString().endsWith(".xml")) {
                    // The parent folder picks the mode: values, values-v21 and every other values…
                    // folder get the values rewrites.
                    String folder = f.getParent().getFileName().toString();
                    Files.writeString(out, rewrite(Files.readString(f, StandardCharsets.UTF_8), folder.startsWith("values"), macros));
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String rewrite(String xml, boolean values, Map<String, String> macros) {
        for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey(), m.getValue());
        if (values) {
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only percentage dimens match: <dimen name="w">50%</dimen> becomes a fraction item
            // holding 50%, while a value such as 8dp is left alone.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // The pattern is reluctant and DOTALL, so each block runs across lines up to its own
            // closing tag.
            Matcher styleable = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (styleable.find()) {
                // An android: attr becomes a bare reference; the first replace handles
                // self-closing attrs that carry format or other attributes, and the second handles
                // attrs with child elements.
                String block = styleable.group()
                        .replaceAll("(?s)<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*/>", "<attr name=\"$1\"/>")
                        .replaceAll("(?s)<attr\\b[^>/]*?\\bname=\"(android:[^\"]+)\"[^>/]*>.*?</attr>", "<attr name=\"$1\"/>");
                // quoteReplacement stops a $ or backslash in the block from being read as a group
                // reference.
                styleable.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            // Appends the text after the last block; when there is no styleable, that is the whole
            // file.
            styleable.appendTail(sb);
            return sb.toString();
        }
        // In layouts and other non-values files, each quoted "@id/x" becomes "@+id/x", so aapt
        // creates the id wherever it is used.
        return xml.replace("\"@id/", "\"@+id/");
    }

    /** "type name" -> the rest of the R.txt line (java type and value). */
    static Map<String, String> symbols(Path rtxt) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps an int[] value whole: "int[] styleable Foo { 0x1, 0x2 }" gives
            // the key "styleable Foo" and the value "int[] { 0x1, 0x2 }"; a line with fewer than
            // four parts is skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) out.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        return out;
    }

    /** Writes a library's R class from its R.txt, with the values that aapt gave the app. */
    static void libraryR(Path dir, Map<String, String> app) throws IOException {
        Path rtxt = dir.resolve("R.txt");
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (!Files.exists(rtxt) || !Files.exists(manifest)) return;
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // The app's own package is skipped because aapt already wrote that R into gen.
        if (!pkg.find() || pkg.group(1).equals("com.lormedor.android")) return;
        Path out = gen.resolve(pkg.group(1).replace('.', '/')).resolve("R.java");
        // When two libraries share a package, only the first one's symbols are written.
        if (!writtenR.add(out)) return;
        // TreeMap puts the nested classes in name order, while the fields keep R.txt order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : symbols(rtxt).keySet()) {
            // A symbol missing from the app's R.txt is left out.
            String value = app.get(key);
            if (value == null) continue;
            String[] tn = key.split(" ");
            String[] jv = value.split(" ", 2);
            // "{ 0x1, 0x2 }" is written as "new int[] { 0x1, 0x2 }"; because the fields are not
            // final, javac does not inline them into callers.
            types.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static ").append(jv[0]).append(' ').append(tn[1]).append(" = ")
                    .append(jv[0].equals("int[]") ? jv[1].replace("{", "new int[] {") : jv[1]).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg.group(1) + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.append("}\n"));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // A child's path sorts after its parent's, so reverse order deletes children first and
            // each directory is empty when it is removed.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
