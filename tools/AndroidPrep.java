/*
 * Turns a folder of library jars and aars into unpacked class files, rewritten resource folders
 * and one R class per library package, and does nothing when a stamp of its inputs matches the
 * last run. main drives the whole pass: it deletes the class files the previous run recorded,
 * unpacks classes, copies each aar's res and passes it through rewriteRes, runs aapt once over all
 * res folders, then maps each library's R.txt names onto the values aapt assigned in the app's
 * R.txt. rewriteRes edits XML as text and hands any non-values file holding inline aapt XML to
 * extractInlineXml, which splits it into sibling files. The stamp is written last, so a run that
 * fails partway is done again in full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven in generate-sources (JDK only, single-file launcher).
 *
 * Unpacks the Android libraries' classes into the class output folder, copies each aar's res/
 * rewritten for Debian's aapt 1, runs aapt once over the app's res and the libraries' res, and
 * writes one R.java per library package with the ids aapt gave the app.
 *
 * Arguments: libsDir resOutDir classesDir manifest appResDir rJavaDir apkOut frameworkRes aapt
 */
public class AndroidPrep {
    /**
     * Namespace of inline aapt:attr elements; a non-values file whose text contains it is passed
     * to extractInlineXml.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Expects nine positional arguments in the order the class comment gives; fewer make an args
     * index throw before any file is touched.
     */
    public static void main(String[] args) throws Exception {
        Path libs = Paths.get(args[0]), resOut = Paths.get(args[1]), classes = Paths.get(args[2]);
        Path manifest = Paths.get(args[3]), appRes = Paths.get(args[4]), rJava = Paths.get(args[5]);
        Path apk = Paths.get(args[6]);
        String frameworkRes = args[7], aapt = args[8];

        List<Path> libFiles;
        try (Stream<Path> s = Files.list(libs)) {
            // Sorting fixes the stamp text and the unpack order; when two libraries hold the same
            // entry path, the one later in name order overwrites the earlier copy.
            libFiles = s.filter(p -> p.toString().endsWith(".jar") || p.toString().endsWith(".aar"))
                    .sorted().collect(Collectors.toList());
        }
        Path stampFile = classes.resolve("android-prep.stamp");
        String stamp = stamp(libFiles, manifest, appRes);
        // Skipping needs both a matching stamp and the aapt outputs (package file and R folder) to
        // still exist, so deleting either forces a full run.
        if (Files.exists(stampFile) && Files.exists(apk) && Files.isDirectory(rJava)
                && Files.readString(stampFile).equals(stamp)) {
            System.out.println("AndroidPrep: up to date");
            return;
        }
        Files.createDirectories(classes);
        Path listFile = classes.resolve("android-prep.files");
        // The list names every file the previous run unpacked, so classes of a removed or replaced
        // library do not linger; only those files go, and other files in the class folder stay.
        if (Files.exists(listFile)) {
            for (String line : Files.readAllLines(listFile)) {
                if (!line.isEmpty()) Files.deleteIfExists(classes.resolve(line));
            }
        }
        // Both folders belong wholly to this step and are rebuilt from empty.
        deleteTree(resOut);
        deleteTree(rJava);
        Files.createDirectories(resOut);
        Files.createDirectories(rJava);

        Set<String> unpacked = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        for (Path lib : libFiles) {
            String name = lib.getFileName().toString();
            if (name.endsWith(".jar")) {
                try (InputStream in = Files.newInputStream(lib)) {
                    unpackJar(in, classes, unpacked);
                }
                continue;
            }
            // Drops the four characters of ".aar", so "foo.aar" unpacks under resOut/foo.
            String base = name.substring(0, name.length() - 4);
            Path libDir = resOut.resolve(base);
            String pkg = null;
            try (ZipFile zip = new ZipFile(lib.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar bundled under libs/ are unpacked into the same class
                    // folder as plain jars.
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unpackJar(in, classes, unpacked);
                        }
                    } else if (en.startsWith("res/")) {
                        Path target = libDir.resolve(en);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (en.equals("R.txt")) {
                        Path target = libDir.resolve("R.txt");
                        Files.createDirectories(libDir);
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (en.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // The package is found with a regex on the raw manifest text; with no
                            // package attribute pkg stays null and the aar gets no R.java.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) pkg = m.group(1);
                        }
                    }
                }
            }
            Path res = libDir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteRes(res);
                resDirs.add(res);
            }
            Path rTxt = libDir.resolve("R.txt");
            // Several aars declaring the same package collect their R.txt files into one list and
            // so share one R.java.
            if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
            }
        }
        // Written before aapt runs, so a failed aapt run still leaves the list that lets the next
        // run delete these files.
        Files.write(listFile, unpacked);

        // With several -S folders aapt gives the leftmost match precedence, so the app's res wins
        // over library res of the same name; --auto-add-overlay lets later folders add new
        // resources, and -m creates package folders under -J.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-S", appRes.toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        // --output-text-symbols writes the app's R.txt into resOut, which is read back below.
        cmd.addAll(List.of("-J", rJava.toString(), "--output-text-symbols", resOut.toString(),
                "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts before the stamp is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appSymbols = new HashMap<>();
        for (String line : Files.readAllLines(resOut.resolve("R.txt"))) {
            // A line such as "int id foo 0x7f080001" splits into kind, type, name and value and
            // maps "id foo" to "0x7f080001"; the limit of four keeps a styleable array's "{ 0x1,
            // 0x2 }" in one part.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) appSymbols.put(parts[1] + " " + parts[2], parts[3]);
        }
        int skipped = 0;
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            Map<String, Map<String, String>> byType = new TreeMap<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] parts = line.split(" ", 4);
                    if (parts.length < 3) continue;
                    // Values in a library's own R.txt are ignored: each name gets the app's value,
                    // and names aapt did not assign are counted and left out.
                    String value = appSymbols.get(parts[1] + " " + parts[2]);
                    if (value == null) {
                        skipped++;
                        continue;
                    }
                    // Styleable arrays have kind "int[]" and a brace list as value, which is a
                    // valid initializer: "int[] styleable Foo { 0x1, 0x2 }" gives "public static
                    // final int[] Foo = { 0x1, 0x2 };".
                    String decl = parts[0].equals("int[]")
                            ? "public static final int[] " + parts[2] + " = " + value + ";"
                            : "public static final int " + parts[2] + " = " + value + ";";
                    // TreeMaps sort types and names; a name repeated across merged R.txt files
                    // keeps the last declaration, so no field is declared twice.
                    byType.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], decl);
                }
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) sb.append("        ").append(decl).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            // Package a.b is written to rJava/a/b/R.java.
            Path out = rJava.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        System.out.println("AndroidPrep: " + unpacked.size() + " classes, " + resDirs.size()
                + " library res folders, " + skipped + " library symbols without a value");
        // Compiled tests hold the old resource ids as constants: they are compiled again.
        deleteTree(classes.resolveSibling("test-classes"));
        // Written last, after every output exists, so the next run may skip.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Libraries count by file name and size only, the manifest and each path under appRes by
     * modification time, so a library replaced by one of the same name and size goes unnoticed.
     */
    static String stamp(List<Path> libFiles, Path manifest, Path appRes) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : libFiles) sb.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
        sb.append(Files.getLastModifiedTime(manifest)).append('\n');
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path p : s.sorted().collect(Collectors.toList())) {
                sb.append(appRes.relativize(p)).append(' ').append(Files.getLastModifiedTime(p)).append('\n');
            }
        }
        // Resolved against the working directory; when run from elsewhere, edits to this tool do
        // not change the stamp.
        Path self = Paths.get("tools/AndroidPrep.java");
        if (Files.exists(self)) sb.append(Files.getLastModifiedTime(self)).append('\n');
        return sb.toString();
    }

    /**
     * zin is left open on purpose: closing it would close in, which the caller's
     * try-with-resources owns.
     */
    static void unpackJar(InputStream in, Path classes, Set<String> unpacked) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries, everything under META-INF/ and module descriptors are left out;
            // every other entry, class or not, is copied and recorded for later deletion.
            if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
            Path target = classes.resolve(n);
            Files.createDirectories(target.getParent());
            // Copying from zin reads only the current entry, up to its end.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            unpacked.add(n);
        }
    }

    /**
     * Reverse path order removes children before their folder; a missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Rewrites a library's res for aapt 1 and framework-res of API 29. */
    static void rewriteRes(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        // Only a version qualifier at the end of the folder name matches: "values-v31" is deleted
        // (31 ≥ 30), "values-v21" and "drawable" stay.
        Pattern version = Pattern.compile("-v(\\d+)$");
        for (Path d : dirs) {
            Matcher m = version.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        // Macros: collected from values, then inlined everywhere.
        Map<String, String> macros = new HashMap<>();
        // Matches only macros whose body has no tags; trailing whitespace is consumed so removing
        // a definition leaves no blank line.
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        for (Path f : files) {
            // Macros are read only from values folders; a name defined twice keeps the value from
            // the later file in sorted path order.
            if (!isValues(f)) continue;
            Matcher m = macroDef.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), orig = text;
            if (isValues(f)) {
                text = macroDef.matcher(text).replaceAll("");
                // <id name="foo"/> and <id name="foo"></id> both become <item type="id"
                // name="foo"/>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                text = stripAndroidAttrFormats(text);
                // A percentage dimen such as <dimen name="x">50%</dimen> becomes <item name="x"
                // type="dimen" format="fraction">50%</item>.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // The lStar attribute is declared locally as android_lStar with a float format
                // instead of referring to the framework attribute.
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // In non-values files "@id/x" becomes "@+id/x", so aapt creates the id even where
                // no values file declares it.
                text = text.replace("\"@id/", "\"@+id/");
            }
            text = inlineMacros(text, macros);
            // Unchanged files are not rewritten.
            if (!text.equals(orig)) Files.writeString(f, text);
            // Runs after the write, so extraction parses the rewritten text.
            if (!isValues(f) && text.contains(AAPT_NS)) extractInlineXml(f);
        }
    }

    static boolean isValues(Path f) {
        // Matches "values" and any qualified variant such as "values-night" or "values-v21" by the
        // parent folder name.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        if (macros.isEmpty() || !text.contains("@macro/")) return text;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        // Up to ten passes resolve macros that point at other macros: with a = "@macro/b" and b =
        // "@string/x", pass one gives @macro/b and pass two @string/x; unknown names stay as
        // written and a cycle ends after ten passes.
        for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
            Matcher m = ref.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement stops "$" or "\" in a macro value being read as group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static String stripAndroidAttrFormats(String text) {
        // Only attr tags whose name has the android: prefix lose their format, e.g. <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>;
        // other attrs keep theirs.
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group().replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Moves each inline aapt:attr into a file of its own and points its parent attribute at it. */
    static void extractInlineXml(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String base = f.getFileName().toString().replace(".xml", "");
        int n = 0;
        while (true) {
            // Each pass takes the first aapt:attr with no aapt:attr inside it, so nested inline
            // XML is extracted innermost first; the list is fetched again every pass because the
            // tree changes after each removal.
            NodeList attrs = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            Element inner = null;
            for (int i = 0; i < attrs.getLength() && inner == null; i++) {
                Element a = (Element) attrs.item(i);
                if (a.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) inner = a;
            }
            if (inner == null) break;
            Element content = null;
            // The last element child becomes the content; text and comment nodes are skipped.
            for (Node c = inner.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) content = (Element) c;
            }
            // n counts per source file, so the second extraction from ic_foo.xml is written as
            // ic_foo__aapt1.xml beside it.
            String newName = base + "__aapt" + (n++);
            Document out = dbf.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(content, true);
            out.appendChild(copy);
            // Binds the android prefix on the new root so android: attributes copied into it keep
            // a declared namespace.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android",
                    "http://schemas.android.com/apk/res/android");
            write(out, f.resolveSibling(newName + ".xml"));
            Element parent = (Element) inner.getParentNode();
            String attrName = inner.getAttribute("name");
            // A name such as "android:drawable" gives prefix "android", looked up on the parent,
            // with the standard android URI used when not in scope; an unprefixed name is set with
            // no namespace.
            String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
            String ns = prefix != null ? parent.lookupNamespaceURI(prefix) : null;
            if (ns == null && "android".equals(prefix)) ns = "http://schemas.android.com/apk/res/android";
            // The parent then refers to the new file, e.g.
            // android:drawable="@drawable/ic_foo__aapt0", before the inline element is removed.
            parent.setAttributeNS(ns, attrName, "@drawable/" + newName);
            parent.removeChild(inner);
        }
        // The source file is overwritten once, after every extraction.
        write(doc, f);
    }

    /**
     * An identity transform writes the tree as UTF-8 with no indentation added.
     */
    static void write(Document doc, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(f)) {
            t.transform(new DOMSource(doc), new StreamResult(os));
        }
    }
}
