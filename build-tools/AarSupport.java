// Android build step for a plain Maven build, run by exec-maven-plugin in generate-sources as a
// single-file Java program:  java build-tools/AarSupport.java basedir=... aapt=... framework=...
//
// What it does (what the Android Gradle plugin would otherwise do):
//  1. unpacks classes.jar (+ libs/*.jar) of every AAR Maven resolved into target/classes (AARs that
//     only tests need into target/test-classes): Maven resolves AARs but puts none on a class path;
//  2. copies each AAR's res/ and the app's src/main/res into target/aapt/, rewritten so that Debian's
//     aapt v1 (API 29 framework-res) accepts what aapt2 accepts (see Rewriter below);
//  3. adds values/public.xml generated from the hand-kept src R.java, so aapt gives every resource
//     named there exactly the id R.java already has;
//  4. merges the app manifest with the AARs' manifests (components, meta-data, permissions);
//  5. runs `aapt package` -> target/aapt/resources.ap_ + R.txt, checks the app ids against src R.java,
//     writes one R class per library package (that library's R.txt symbols, final ids) and compiles
//     them into target/classes;
//  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
// Options (key=value): basedir, aapt, framework (framework-res.apk). Resources are compiled for API 29,
// the level of Debian's framework-res.apk; a name that src R.java holds and no res defines is reported.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Turns the AARs a Maven build resolved into what an Android unit-test run needs: class files
 * unpacked into the output dirs, resources rewritten and packaged by aapt v1, a merged manifest,
 * library R classes and a test config. main drives the steps in a fixed order, and the helpers
 * share static state: loadFramework must fill framework before any rewriting, because copyRes,
 * fixValues, fixXmlFile and cleanManifest all consult it. The rewriters record each edit in
 * changes for the log and add names to compatAttrs, which main turns into one extra res dir once
 * every copy is done. App ids flow from src R.java through readRJava into public.xml and are
 * checked against aapt's generated R.java, while each library's R.txt symbols are joined with
 * aapt's final R.txt to write and compile one R class per library package.
 */
public class AarSupport {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    /**
     * Filled once by main from the arguments; aapt falls back to the plain command name where it
     * is read with getOrDefault, while framework and basedir have no default.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * base is made absolute in main, so target, work and every path written into the aapt command
     * and the test config are absolute too.
     */
    static Path base, target, work;
    /**
     * Used twice: to drop resource dirs qualified -vN with N above it, and as aapt's
     * --max-res-version.
     */
    static final int maxApi = 29;                            // Debian's framework-res.apk
    /**
     * Holds "type/name" keys and stays empty until loadFramework runs; before that, every android:
     * attribute would look unknown and be dropped.
     */
    static Set<String> framework = new HashSet<>();          // "attr/lStar", "color/white": public in the -I framework
    /**
     * A sorted set, so the generated compat values.xml lists its attrs in the same order on every
     * run.
     */
    static Set<String> compatAttrs = new TreeSet<>();         // private android_X attrs standing in for unknown android:X
    /**
     * Maps each change message to how often it happened; main clears it before the manifest merge
     * so that log line reports only manifest drops.
     */
    static Map<String, Integer> changes = new TreeMap<>();   // what the rewriter changed, for the log

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        base = Paths.get(opt.get("basedir")).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aapt");
        long t0 = System.currentTimeMillis();

        // Both lists are separated by the platform path separator; readList returns an empty list
        // when a file is absent, so a missing list simply means no AARs.
        List<Path> mainAars = readList(work.resolve("aars-main.txt"));
        List<Path> allAars = readList(work.resolve("aars-all.txt"));
        // Test-only AARs are those in the full list with no equal path in the main list.
        List<Path> testAars = new ArrayList<>(allAars); testAars.removeAll(mainAars);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path srcRes = base.resolve("src/main/res");
        Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");
        for (Path aar : mainAars) extractClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) extractClasses(aar, target.resolve("test-classes"));
        log("unpacked classes of " + mainAars.size() + " AARs into target/classes, " + testAars.size() + " test-only AARs into target/test-classes (" + (System.currentTimeMillis() - t0) + " ms)");

        // Must run before any copyRes call below, since the rewriter decides what to drop by
        // looking up framework.
        loadFramework();
        Path libResRoot = work.resolve("lib-res");
        // Clears the previous run's output so files dropped by the rewriter this time cannot
        // linger as -S input.
        deleteTree(libResRoot);
        List<Path> libResDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();   // library package -> lines of its R.txt
        List<Document> libManifests = new ArrayList<>();
        // n counts every main AAR, including those skipped for lacking a manifest, so the
        // three-digit prefix follows the list order (the 7th AAR gives "007-name"), and
        // "999-compat-attrs" sorts after all of them.
        int n = 0;
        for (Path aar : mainAars) {
            n++;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry me = z.getEntry("AndroidManifest.xml");
                // An AAR without a manifest contributes no resources, no R.txt symbols and no
                // manifest entries; its classes were already unpacked above.
                if (me == null) continue;
                Document md = parse(z.getInputStream(me));
                String pkg = md.getDocumentElement().getAttribute("package");
                libManifests.add(md);
                // A TreeMap, so copyRes handles the files in sorted path order.
                Map<String, byte[]> files = new TreeMap<>();
                for (ZipEntry e : Collections.list(z.entries()))
                    if (e.getName().startsWith("res/") && !e.isDirectory()) files.put(e.getName().substring(4), z.getInputStream(e).readAllBytes());
                Path out = libResRoot.resolve(String.format("%03d-%s", n, aar.getFileName().toString().replaceAll("\\.aar$", "")));
                // Only a dir that received files is passed to aapt, so an AAR with no res adds no
                // -S argument.
                if (copyRes(files, out)) libResDirs.add(out);
                ZipEntry rt = z.getEntry("R.txt");
                if (rt != null) {
                    // Keyed by package: two AARs with one package share a set, and identical lines
                    // collapse into one.
                    Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                    // Each line is trimmed, which also removes a trailing carriage return.
                    for (String line : new String(z.getInputStream(rt).readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                        if (!line.isBlank()) syms.add(line.trim());
                }
            }
        }

        // the app's res, through the same rewriter
        Document appManifest = parse(Files.newInputStream(manifest));
        String appPkg = appManifest.getDocumentElement().getAttribute("package");
        // The app's own package gets no generated R; its R comes from src R.java.
        libSymbols.remove(appPkg);
        Path appRes = work.resolve("app-res");
        deleteTree(appRes);
        Map<String, byte[]> appFiles = new TreeMap<>();
        if (Files.isDirectory(srcRes)) try (Stream<Path> s = Files.walk(srcRes)) {
            // Keys use '/' even where the platform separator differs, so copyRes can split them
            // into dir and file.
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) appFiles.put(srcRes.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
        }
        // The result is ignored because appRes is always the first -S dir handed to aapt.
        copyRes(appFiles, appRes);
        // compatAttrs is filled by fixValues during every copyRes call above, so this block must
        // follow them; the broad format lets the private attr take whatever value a style or
        // layout gives it.
        if (!compatAttrs.isEmpty()) {
            Path out = libResRoot.resolve("999-compat-attrs/values/values.xml");
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : compatAttrs) sb.append("  <attr name=\"").append(a).append("\" format=\"float|integer|boolean|color|dimension|fraction|string|reference\"/>\n");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("</resources>\n").toString());
            // Adds libResRoot/999-compat-attrs as a res dir, two levels above the values file.
            libResDirs.add(out.getParent().getParent());
        }
        // At this point changes holds only the rewriter's edits.
        log("rewrote res of " + libResDirs.size() + " AARs + app for aapt v1: " + changes);

        // public.xml: pin the ids of the hand-kept R.java
        Path srcR = base.resolve("src/main/java/" + appPkg.replace('.', '/') + "/R.java");
        // Without a src R.java nothing is pinned and the later id check has nothing to compare.
        Map<String, Integer> wanted = Files.exists(srcR) ? readRJava(srcR) : Map.of();
        // App res first, library dirs after in list order; writePublicXml merges names in this
        // order.
        List<Path> allRes = new ArrayList<>(List.of(appRes)); allRes.addAll(libResDirs);
        // public.xml goes into appRes after copyRes has run, so the rewriter never touches it, and
        // resNames skips it.
        writePublicXml(appRes, wanted, allRes);

        // merged manifest
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        changes.clear();
        // Merges into appManifest in place; that document is then written as the merged manifest.
        mergeManifests(appManifest, libManifests, appPkg);
        write(appManifest, mergedManifest);
        log("merged the app manifest with " + libManifests.size() + " library manifests" + (changes.isEmpty() ? "" : "; dropped attributes API " + maxApi + " lacks: " + changes.keySet()));

        // assets: app's src/main/assets + the AARs' assets/
        Path assets = work.resolve("assets");
        deleteTree(assets); Files.createDirectories(assets);
        // App assets go in first; an AAR asset is copied only when no file of the same path exists
        // yet, so the app wins and, among AARs, the earliest in the list wins.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        for (Path aar : mainAars) try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) if (e.getName().startsWith("assets/") && !e.isDirectory()) {
                Path p = assets.resolve(e.getName().substring(7));
                if (!Files.exists(p)) { Files.createDirectories(p.getParent()); Files.copy(z.getInputStream(e), p); }
            }
        }

        // aapt v1
        Path gen = work.resolve("r-src");
        deleteTree(gen); Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        // -m puts generated R.java files under package dirs in -J, --auto-add-overlay lets later
        // -S dirs add resources the first one lacks, and --output-text-symbols writes the R.txt
        // that writeLibraryRs reads from work.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--max-res-version", String.valueOf(maxApi),
                "-M", mergedManifest.toString(), "-I", opt.get("framework"),
                "-A", assets.toString(), "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", work.toString(), "-S", appRes.toString()));
        for (Path d : libResDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // Saved so a failing run can be repeated by hand; the exception message points to this
        // file.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        long ta = System.currentTimeMillis();
        // Merging stderr into stdout lets one read drain the process; reading everything before
        // waitFor keeps the child from stalling on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt-output.txt"), outText);
        if (rc != 0) {
            // Only the first 60 lines reach the console; the full text is already in
            // aapt-output.txt.
            System.out.println(outText.lines().limit(60).collect(Collectors.joining("\n")));
            throw new IllegalStateException("aapt failed with exit code " + rc + " (output: " + work.resolve("aapt-output.txt") + ", command: " + work.resolve("aapt-command.txt") + ")");
        }
        log("aapt packaged app res + " + libResDirs.size() + " library res dirs into " + base.relativize(apk) + " (" + (System.currentTimeMillis() - ta) + " ms)");

        // the app's ids as aapt gave them must be the ones in src R.java
        Map<String, Integer> got = readRJava(gen.resolve(appPkg.replace('.', '/') + "/R.java"));
        List<String> mismatch = new ArrayList<>(), missing = new ArrayList<>();
        // A name aapt did not generate at all goes to missing; a name it gave another value goes
        // to mismatch.
        for (var e : wanted.entrySet()) {
            Integer g = got.get(e.getKey());
            if (g == null) missing.add(e.getKey());
            else if (!g.equals(e.getValue())) mismatch.add(e.getKey() + " R.java=0x" + Integer.toHexString(e.getValue()) + " aapt=0x" + Integer.toHexString(g));
        }
        // Removed after the check so compileJava below compiles only the library R classes.
        deleteTree(gen.resolve(appPkg.replace('.', '/')));   // the app's R comes from src
        log("src R.java ids: " + (wanted.size() - missing.size() - mismatch.size()) + " given by aapt as in R.java, " + mismatch.size() + " differ, " + missing.size() + " not defined by any res");
        // A differing id stops the build, while names no res defines are only logged.
        if (!mismatch.isEmpty()) throw new IllegalStateException("aapt ids differ from src R.java: " + mismatch);
        if (!missing.isEmpty()) log("src R.java names resources no res defines (none of the app's jobs uses them): " + missing);

        // Library R classes take their values from aapt's final R.txt, so this must follow aapt.
        writeLibraryRs(libSymbols, work.resolve("R.txt"), gen);
        compileJava(gen, target.resolve("classes"));

        Files.createDirectories(testConfig.getParent());
        // All four values are absolute paths or the package name, read by the test runtime.
        Files.writeString(testConfig, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPkg + "\n");
        log("done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- classes
    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        // The whole file is trimmed before splitting on the path separator, and blank pieces are
        // skipped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static void extractClasses(Path aar, Path dest) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { unzip(in, dest, aar); }
            }
        }
    }

    static void unzip(ZipInputStream in, Path dest, Path from) throws IOException {
        ZipEntry e;
        while ((e = in.getNextEntry()) != null) {
            String n = e.getName();
            // Jar manifests and module descriptors are never copied into the shared class output.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path p = dest.resolve(n).normalize();
            // An entry whose normalized path would leave dest is skipped.
            if (!p.startsWith(dest)) continue;
            byte[] data = in.readAllBytes();
            // Later AARs overwrite earlier files of the same path; only a differing .kotlin_module
            // gets a warning.
            if (n.endsWith(".kotlin_module") && Files.exists(p) && !Arrays.equals(Files.readAllBytes(p), data))
                log("WARNING: " + n + " from " + from.getFileName() + " overwrites another library's (Kotlin top-level functions may go missing)");
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
    }

    // ---------------------------------------------------------------- framework symbols
    static void loadFramework() throws Exception {
        // Lists every resource of the framework apk given with -I; its output feeds the framework
        // set.
        Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("framework")).redirectErrorStream(true).start();
        // Group 1 is the type, group 2 the name, group 3 the hex flags of each spec line.
        Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([a-z-]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                // Only entries with the 0x40000000 flag bit set are kept, which gives the set the
                // field comment describes as public.
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) framework.add(m.group(1) + "/" + m.group(2));
            }
        }
        // A failed dump or fewer than 1000 kept names is taken to mean the apk could not be read.
        if (p.waitFor() != 0 || framework.size() < 1000) throw new IllegalStateException("could not read " + opt.get("framework"));
    }

    static boolean knownAndroidAttr(String name) { return framework.contains("attr/" + name); }

    static final Pattern ANDROID_REF = Pattern.compile("^[@?]\\*?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)$");

    /** true if v is an @android:/?android: reference to something the -I framework lacks */
    static boolean badAndroidRef(String v) {
        if (v == null) return false;
        Matcher m = ANDROID_REF.matcher(v.trim());
        if (!m.matches()) return false;
        // A "?" reference or one without a type is looked up as an attr: "?android:x" checks
        // "attr/x", while "@android:color/white" checks "color/white". Values that are not android
        // references return false and are kept.
        String type = v.trim().startsWith("?") || m.group(1) == null ? "attr" : m.group(1);
        return !framework.contains(type + "/" + m.group(2));
    }

    static void change(String what) { changes.merge(what, 1, Integer::sum); }

    // ---------------------------------------------------------------- Rewriter: aapt2-era res -> aapt v1
    static final Pattern VERSION_Q = Pattern.compile("-v(\\d+)$");
    /**
     * Finds each quoted "@+id/name" in the raw text of a file.
     */
    static final Pattern PLUS_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");

    /** files: "values/values.xml" -> bytes. Returns true if anything was written. */
    static boolean copyRes(Map<String, byte[]> files, Path out) throws Exception {
        boolean any = false;
        Set<String> ids = new TreeSet<>();
        for (var f : files.entrySet()) {
            String[] parts = f.getKey().split("/");
            // Only "dir/file" keys are handled; deeper paths are skipped.
            if (parts.length != 2) continue;
            // The type is the part before the first dash: "drawable-hdpi-v21" gives "drawable".
            String dir = parts[0], file = parts[1], type = dir.split("-")[0];
            Matcher vm = VERSION_Q.matcher(dir);
            // "layout-v31" is dropped because 31 > 29, while "-v29" and lower are kept.
            if (vm.find() && Integer.parseInt(vm.group(1)) > maxApi) { change("dropped file in a -v" + vm.group(1) + " dir"); continue; }
            Path dst = out.resolve(dir).resolve(file);
            Files.createDirectories(dst.getParent());
            any = true;
            // Binary files and everything under raw are copied byte for byte, so raw XML is never
            // parsed or changed.
            if (!file.endsWith(".xml") || type.equals("raw")) { Files.write(dst, f.getValue()); continue; }
            // Ids are gathered from the raw text of every XML file, values files included, before
            // any rewriting.
            Matcher idm = PLUS_ID.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
            while (idm.find()) ids.add(idm.group(1));
            Document doc = parse(new ByteArrayInputStream(f.getValue()));
            if (type.equals("values")) fixValues(doc);
            else {
                String resName = file.substring(0, file.length() - 4);
                List<Document> extracted = new ArrayList<>();
                // One counter serves the whole file through the recursion, so extracted files are
                // numbered __inline0, __inline1 and so on without clashes.
                fixXmlFile(doc.getDocumentElement(), type, resName, extracted, new int[]{0});
                // Extracted files go into the same qualified dir as their source, so they keep its
                // type and qualifiers.
                for (int i = 0; i < extracted.size(); i++) write(extracted.get(i), out.resolve(dir).resolve(resName + "__inline" + i + ".xml"));
            }
            // Every XML file is written back through the transformer, changed or not.
            write(doc, dst);
        }
        // aapt v1 knows an id only after it has met its @+id, in file order (aapt2 resolves forward
        // references; <public> is applied before layouts are read): declare every @+id as a value
        if (!ids.isEmpty()) {
            // One file in the unqualified values dir declares every id collected from this res
            // root.
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Path f = out.resolve("values/zz_declared_ids.xml");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("</resources>\n").toString());
        }
        return any;
    }

    static void fixValues(Document doc) {
        Element root = doc.getDocumentElement();
        // children returns a snapshot, so removing or replacing elements during the loop does not
        // skip any.
        for (Element el : children(root)) {
            String tag = el.getTagName();
            switch (tag) {
                case "macro", "overlayable", "staging-public-group", "staging-public-group-final" -> { root.removeChild(el); change("dropped <" + tag + ">"); }
                case "dimen" -> {   // aapt2 takes <dimen>30%</dimen> as a fraction; aapt v1 wants it spelled out
                    if (el.getTextContent().trim().endsWith("%")) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", el.getAttribute("name"));
                        item.setTextContent(el.getTextContent().trim());
                        root.replaceChild(item, el);
                        change("<dimen>N%</dimen> -> <item type=dimen format=fraction>");
                    }
                }
                case "id" -> {   // aapt2 shorthand; aapt v1 only knows <item type="id">
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", el.getAttribute("name"));
                    root.replaceChild(item, el);
                    change("<id> -> <item type=id>");
                }
                case "style" -> {
                    for (Element item : children(el)) {
                        String name = item.getAttribute("name");
                        // An item goes when its name is an android: attr the framework lacks, or
                        // its value references a framework resource that is absent.
                        if ((name.startsWith("android:") && !knownAndroidAttr(name.substring(8))) || badAndroidRef(item.getTextContent())) {
                            el.removeChild(item);
                            change("dropped style item " + (name.startsWith("android:") && !knownAndroidAttr(name.substring(8)) ? name : item.getTextContent().trim()));
                        }
                    }
                }
                case "declare-styleable" -> {
                    // The duplicate check covers every child by name, whatever its tag, and keeps
                    // the first one.
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(el)) {
                        String name = a.getAttribute("name");
                        if (!seen.add(name)) { el.removeChild(a); change("dropped duplicate attr in declare-styleable"); continue; }
                        if (!a.getTagName().equals("attr") || !name.startsWith("android:")) continue;
                        // An android: attr may only be referenced here, so a format attribute or
                        // enum/flag children are stripped.
                        if (a.hasAttribute("format") || !children(a).isEmpty()) {   // aapt v1: "already defined"
                            a.removeAttribute("format");
                            for (Node c; (c = a.getFirstChild()) != null; ) a.removeChild(c);
                            change("dropped format of android: attr in declare-styleable");
                        }
                        if (!knownAndroidAttr(name.substring(8))) {
                            // keep the library's R.styleable.S_android_X field: same name from a private attr android_X
                            String repl = "android_" + name.substring(8);
                            a.setAttribute("name", repl);
                            compatAttrs.add(repl);
                            change("declare-styleable " + name + " -> private attr " + repl);
                        }
                    }
                }
                default -> {
                    // A value whose whole text is a missing framework reference is removed;
                    // elements with children, such as arrays, lose only the offending items.
                    if (children(el).isEmpty() && badAndroidRef(el.getTextContent())) { root.removeChild(el); change("dropped value " + el.getTextContent().trim()); }
                    else for (Element item : children(el)) if (badAndroidRef(item.getTextContent())) { el.removeChild(item); change("dropped item " + item.getTextContent().trim()); }
                }
            }
        }
    }

    static void fixXmlFile(Element el, String type, String resName, List<Document> extracted, int[] counter) throws Exception {
        NamedNodeMap attrs = el.getAttributes();
        // Walking the attributes backwards keeps the indices of the ones still to visit stable
        // while others are removed.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Namespace declarations are left in place.
            if (XMLNS_NS.equals(a.getNamespaceURI())) continue;
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !knownAndroidAttr(a.getLocalName())) { el.removeAttributeNode(a); change("dropped attribute android:" + a.getLocalName()); }
            else if (badAndroidRef(a.getValue())) { el.removeAttributeNode(a); change("dropped attribute value " + a.getValue()); }
        }
        for (Element c : children(el)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                // <aapt:attr name="android:drawable"><vector/></aapt:attr> -> file NAME__inlineN + android:drawable="@TYPE/NAME__inlineN"
                String attrName = c.getAttribute("name");
                List<Element> kids = children(c);
                // The build fails unless the aapt:attr wraps exactly one element.
                if (kids.size() != 1) throw new IllegalStateException("aapt:attr without exactly one child in " + resName);
                // "android:drawable" gives prefix "android" and local "drawable"; a name without
                // ':' gives no prefix and becomes a plain attribute.
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
                String local = attrName.substring(attrName.indexOf(':') + 1);
                String ns = prefix == null ? null : c.lookupNamespaceURI(prefix);
                String newName = resName + "__inline" + counter[0]++;
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                // The single child is deep-copied into a new document and becomes its root.
                Element nroot = (Element) nd.importNode(kids.get(0), true);
                nd.appendChild(nroot);
                // The prefixes were declared on an ancestor that is not copied, so they are
                // declared again on the new root.
                nroot.setAttributeNS(XMLNS_NS, "xmlns:android", ANDROID_NS);
                nroot.setAttributeNS(XMLNS_NS, "xmlns:aapt", AAPT_NS);
                // For a drawable file "icon" this sets the attribute to "@drawable/icon__inline0".
                if (ns == null) el.setAttribute(local, "@" + type + "/" + newName);
                else el.setAttributeNS(ns, prefix + ":" + local, "@" + type + "/" + newName);
                el.removeChild(c);
                extracted.add(nd);
                // The extracted root is rewritten in turn, so nested aapt:attr blocks become their
                // own files as well.
                fixXmlFile(nroot, type, resName, extracted, counter);
                change("<aapt:attr> inline " + type + " -> own file");
            } else fixXmlFile(c, type, resName, extracted, counter);
        }
    }

    // ---------------------------------------------------------------- public.xml from R.java
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Accepts a hex value or a signed decimal.
     */
    static final Pattern R_FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /** "type/field" -> id, for the int fields of an R.java (styleable skipped) */
    static Map<String, Integer> readRJava(Path f) throws IOException {
        Map<String, Integer> out = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(f)) {
            Matcher c = R_CLASS.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            // Lines before the first class and all styleable fields are ignored.
            if (type == null || type.equals("styleable")) continue;
            Matcher m = R_FIELD.matcher(line);
            // Long.decode parses both forms, and the cast keeps the low 32 bits as the int id.
            if (m.find()) out.put(type + "/" + m.group(1), (int) Long.decode(m.group(2)).longValue());
        }
        return out;
    }

    /** names a (rewritten) res dir defines, per type: R field name (dots as _) -> resource name */
    static Map<String, Map<String, String>> resNames(Path res) throws Exception {
        Map<String, Map<String, String>> names = new HashMap<>();
        // Keys are field names with dots replaced: style "Theme.App" is stored under "Theme_App".
        java.util.function.BiConsumer<String, String> add = (t, n) -> names.computeIfAbsent(t, k -> new HashMap<>()).put(n.replace('.', '_'), n);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String type = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
                // File resources are named by their file without extension, with ".9.png" removed
                // whole: "btn.9.png" gives "btn".
                if (!type.equals("values")) { add.accept(type, file.replaceAll("\\.(9\\.png|[^.]+)$", "")); continue; }
                // Skipped so that pinned names are not taken as definitions.
                if (file.equals("public.xml")) continue;
                for (Element el : children(parse(Files.newInputStream(f)).getDocumentElement())) {
                    String tag = el.getTagName(), n = el.getAttribute("name");
                    if (n.isEmpty()) continue;
                    // item takes its type attribute, both array tags count as "array", and
                    // declare-styleable itself defines no name.
                    String t = switch (tag) {
                        case "item" -> el.getAttribute("type");
                        case "string-array", "integer-array" -> "array";
                        case "declare-styleable" -> null;
                        default -> tag;
                    };
                    if (t != null && !t.isEmpty()) add.accept(t, n);
                    if (tag.equals("declare-styleable"))
                        for (Element a : children(el)) if (!a.getAttribute("name").contains(":") && (a.hasAttribute("format") || !children(a).isEmpty())) add.accept("attr", a.getAttribute("name"));
                }
            }
        }
        return names;
    }

    static void writePublicXml(Path appRes, Map<String, Integer> wanted, List<Path> allRes) throws Exception {
        Map<String, Map<String, String>> names = new HashMap<>();
        // Dirs are merged in the given order, so a later dir's entry replaces an earlier one for
        // the same field name.
        for (Path r : allRes) for (var e : resNames(r).entrySet()) names.computeIfAbsent(e.getKey(), k -> new HashMap<>()).putAll(e.getValue());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from src R.java by build-tools/AarSupport.java -->\n<resources>\n");
        int k = 0;
        for (var e : wanted.entrySet()) {
            String[] tf = e.getKey().split("/");
            // Looks up the real resource name by R field name, so "style/Theme_App" yields
            // "Theme.App".
            String real = names.getOrDefault(tf[0], Map.of()).get(tf[1]);
            if (real == null) continue;   // aapt v1 fails on a <public> nobody defines; reported after aapt
            // The id is written as eight hex digits.
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tf[0], real, e.getValue()));
            k++;
        }
        Path f = appRes.resolve("values/public.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("</resources>\n").toString());
        log("public.xml pins " + k + " of the " + wanted.size() + " ids in src R.java");
    }

    // ---------------------------------------------------------------- library R classes
    static void writeLibraryRs(Map<String, Set<String>> libSymbols, Path finalRTxt, Path srcRoot) throws IOException {
        // Each final line such as "int attr name 0x..." splits into four parts; the first three
        // form the key, and the rest is the value, which for int[] holds the whole brace list.
        Map<String, String> fin = new HashMap<>();   // "int[] styleable Foo" -> "{ 0x.. }"
        for (String line : Files.readAllLines(finalRTxt)) {
            String[] t = line.trim().split(" ", 4);
            if (t.length == 4) fin.put(t[0] + " " + t[1] + " " + t[2], t[3]);
        }
        int classes = 0, fields = 0, missing = 0;
        for (var e : libSymbols.entrySet()) {
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : e.getValue()) {
                // The library's own id in its line is ignored; only the final value is used.
                String[] t = line.split(" ", 4);
                if (t.length < 3) continue;
                String v = fin.get(t[0] + " " + t[1] + " " + t[2]);
                if (v == null) { missing++; v = t[0].equals("int[]") ? "{ }" : "0"; }   // e.g. only in a dropped -v31 dir, or stale dependency symbols
                // Every field is a constant carrying the final id from this aapt run.
                byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add("    public static final " + t[0] + " " + t[2] + " = " + v + ";");
                fields++;
            }
            // A package whose lines were all too short gets no class.
            if (byType.isEmpty()) continue;
            StringBuilder sb = new StringBuilder("/* generated by build-tools/AarSupport.java */\npackage " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
            // byType is a TreeMap, so the nested classes appear in sorted type order.
            for (var t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (String f : t.getValue()) sb.append(f).append('\n');
                sb.append("  }\n");
            }
            Path f = srcRoot.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
            classes++;
        }
        log("wrote R for " + classes + " library packages (" + fields + " fields" + (missing > 0 ? ", " + missing + " absent from the final table, set to 0" : "") + ")");
    }

    static void compileJava(Path srcRoot, Path out) throws IOException {
        List<String> files;
        // Every .java under srcRoot is compiled; after the app's dir was deleted these are the
        // library R classes.
        try (Stream<Path> s = Files.walk(srcRoot)) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
        if (files.isEmpty()) return;
        // Targets Java 8 class files, runs no annotation processors and hides warnings.
        List<String> a = new ArrayList<>(List.of("-d", out.toString(), "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "8"));
        a.addAll(files);
        long t = System.currentTimeMillis();
        // Runs the compiler in process; a nonzero result fails the build.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, a.toArray(new String[0])) != 0) throw new IllegalStateException("javac of library R classes failed");
        log("compiled " + files.size() + " library R classes into target/classes (" + (System.currentTimeMillis() - t) + " ms)");
    }

    // ---------------------------------------------------------------- manifest merge (the parts tests need)
    static void mergeManifests(Document app, List<Document> libs, String appPkg) {
        Element root = app.getDocumentElement();
        Element appEl = first(root, "application");
        // Without an application element in the app manifest, one is created to receive library
        // components.
        if (appEl == null) { appEl = app.createElement("application"); root.appendChild(appEl); }
        for (Document lib : libs) {
            Element lroot = lib.getDocumentElement();
            String lpkg = lroot.getAttribute("package");
            for (Element c : children(lroot)) {
                switch (c.getTagName()) {
                    // Permission and feature entries merge into the manifest root, and application
                    // children into the app's application; other library tags are ignored.
                    case "uses-permission", "uses-permission-sdk-23", "permission", "uses-feature" -> mergeChild(root, c, lpkg);
                    case "application" -> { for (Element ac : children(c)) mergeChild(appEl, ac, lpkg); }
                    default -> {}
                }
            }
        }
        cleanManifest(root, appPkg);
    }

    /**
     * Elements match when tag and android:name agree, e.g. "service|a.b.Sync".
     */
    static String key(Element e) { return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"); }

    static void mergeChild(Element into, Element c, String lpkg) {
        // A library element marked tools:node="remove" is not merged.
        if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) return;
        String name = c.getAttributeNS(ANDROID_NS, "name");
        // A relative class name is made absolute first, so library package "a.b" turns ".Sync"
        // into "a.b.Sync" before keys are compared.
        if (name.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", lpkg + name);
        // Unnamed elements are always appended; a named element that already exists has only its
        // children merged, and its own attributes stay as they were.
        if (!name.isEmpty()) for (Element have : children(into)) {
            if (key(have).equals(key(c))) { for (Element cc : children(c)) mergeChild(have, cc, lpkg); return; }
        }
        // A deep copy is imported because the node belongs to the library's document.
        into.appendChild(into.getOwnerDocument().importNode(c, true));
    }

    static void cleanManifest(Element el, String appPkg) {
        NamedNodeMap attrs = el.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Every tools: attribute and any declaration of the tools namespace are removed.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (XMLNS_NS.equals(a.getNamespaceURI()) && TOOLS_NS.equals(a.getValue()))) { el.removeAttributeNode(a); continue; }
            // Unknown android: attributes are dropped and counted under their name for the merge
            // log.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !knownAndroidAttr(a.getLocalName())) { el.removeAttributeNode(a); change("android:" + a.getLocalName()); continue; }
            // Replaces each ${applicationId} placeholder with the app package.
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
        }
        for (Element c : children(el)) cleanManifest(c, appPkg);
    }

    // ---------------------------------------------------------------- xml + file utils
    static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed because the code relies throughout on namespace URIs, local names and
        // getAttributeNS.
        f.setNamespaceAware(true);
        // try (in) closes the stream once parsing ends.
        try (in) { return f.newDocumentBuilder().parse(in); }
    }

    static void write(Document d, Path out) throws Exception {
        Files.createDirectories(out.getParent());
        // An identity transformer serializes the DOM as it stands, in UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        // Copies the element children into a new list, so callers may remove or replace children
        // while iterating.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element el) out.add(el);
        return out;
    }

    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Files.walk visits a directory before its contents, so each directory exists
                // before files are copied into it.
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts deeper paths first, so files are deleted before their directories.
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }

    static void log(String s) { System.out.println("[aar] " + s); }
}
