/*
 * Keeps short text memories as "- [id:…] text" bullet lines in markdown files under a "memory"
 * folder: USER.md for the "user" type, MEMORY.md for "fact", and daily/<date>.md for "note".
 * remember normalises whitespace, refuses empty or secret-like text, skips case-insensitive
 * duplicates and appends a new line, with a header if the file is blank. update, forget, search
 * and list walk the files in the order memoryFiles gives and match lines by memoryId. Every
 * read-modify-write holds `lock`, and every write goes through writeFileAtomically, which logs
 * failures instead of throwing them.
 */
package unnamed;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class MemoryStore {
    /**
     * Allowed memory types. remember treats any other type string as "fact".
     */
    public static final Set MEMORY_TYPES = Sets.setOf(new String[]{"user", "fact", "note"});
    /**
     * If any of these patterns matches the normalised text, remember and update refuse to store
     * it. The patterns look for credential-style key/value assignments, token-like prefixed
     * strings, three-part dotted tokens and private-key header lines.
     */
    public static final List SECRET_PATTERNS = PlayerComposables.listOf(new RegexPattern[]{new RegexPattern("(?i)(api[_ -]?key|password|passphrase|secret|access[_ -]?token)\\s*[:=]\\s*\\S+"), new RegexPattern("(?i)\\b(?:sk|pplx|ghp|github_pat|xox[baprs])[-_][a-z0-9_-]{12,}\\b"), new RegexPattern("\\beyJ[a-zA-Z0-9_-]{10,}\\.[a-zA-Z0-9_-]{10,}\\.[a-zA-Z0-9_-]{10,}\\b"), new RegexPattern("-----BEGIN [A-Z ]*PRIVATE KEY-----")});
    public final File memoryDir;
    /**
     * Synchronising on this object orders the file accesses of one MemoryStore instance.
     */
    public final Object lock = new Object();

    public MemoryStore(File filesDir) {
        this.memoryDir = new File(filesDir, "memory");
    }

    /**
     * Example: content "  likes   dark\tmode " becomes "likes dark mode". With the type "fact" it
     * is appended to MEMORY.md as "- [id:<12 chars>] likes dark mode".
     */
    public final String remember(String content, String type) throws NoSuchAlgorithmException {
        String trimmed = StringUtils2.trim(content).toString();
        // Collapse runs of whitespace into single spaces
        Pattern whitespace = Pattern.compile("\\s+");
        Matcher matcher = whitespace.matcher(trimmed);
        List words;
        // When there is no whitespace run at all, the trimmed text is kept whole as a single word.
        if (!matcher.find()) {
            words = PlayerComposables.singletonList(trimmed.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(trimmed.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // Adds the text after the last whitespace run. Because the text was trimmed first, no
            // empty leading or trailing word appears.
            parts.add(trimmed.subSequence(start, trimmed.length()).toString());
            words = parts;
        }
        String normalized = CollectionOps.joinToString(words, " ", null, null, null, 62);
        if (normalized.length() == 0) {
            return "error: empty content";
        }
        if (containsSecret(normalized)) {
            return "error: Memory cannot store credentials or secrets";
        }
        if (!MEMORY_TYPES.contains(type)) {
            type = "fact";
        }
        Locale locale = Locale.US;
        String saveDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date());
        // A note stores its date inside the text, as "yyyy-MM-dd: text", so the duplicate check
        // below compares the dated form.
        if (type.equals("note")) {
            normalized = ContextRestorer.concat(saveDate, ": ", normalized);
        }
        String uuid = UUID.randomUUID().toString();
        // The id is the first 12 characters of a random UUID with its dashes removed.
        String idPrefix = StringUtils2.take(12, StringUtils.replace(uuid, "-", ""));
        synchronized (this.lock) {
            File memoryFile;
            if (type.equals("user")) {
                memoryFile = new File(this.memoryDir, "USER.md");
            } else if (type.equals("note")) {
                String fileDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date());
                memoryFile = new File(new File(this.memoryDir, "daily"), fileDate.concat(".md"));
            } else {
                memoryFile = new File(this.memoryDir, "MEMORY.md");
            }
            // A missing file reads as "", which makes this write start with a header. A non-empty
            // file that reads as "" stops the write.
            String fileOrEmpty = readFileOrEmpty(memoryFile);
            // readFileOrEmpty returns "" both for a missing file and for a failed read. A non-zero
            // size tells a failed read apart, so the write is stopped and the file is not
            // overwritten with only the new entry.
            if (fileOrEmpty.length() == 0 && memoryFile.length() > 0) {
                return "error: could not read " + memoryFile.getName();
            }
            LineIterator lines = new LineIterator(fileOrEmpty);
            while (lines.hasNext()) {
                String line = StringUtils2.trim((String) lines.next()).toString();
                // Only "- " lines count as entries. Each is compared without its id tag and
                // lower-cased in the ROOT locale, so "Likes Tea" matches "likes tea".
                if (StringUtils.startsWith(line, "- ", false)) {
                    String text = stripIdPrefix(line);
                    Locale root = Locale.ROOT;
                    String existingLower = text.toLowerCase(root);
                    String newLower = normalized.toLowerCase(root);
                    if (existingLower.equals(newLower)) {
                        // For an untagged line, memoryId gives a "legacy-" hash id, so the
                        // duplicate can still be referred to by id.
                        return "ok: already remembered (duplicate of id " + memoryId(type, line) + ")";
                    }
                }
            }
            // A header is written only when the file is blank, and its text depends on the type. A
            // note file's header uses the date of this save.
            String header = StringUtils2.isBlank(fileOrEmpty) ? type.equals("user") ? "# USER.md — stable preferences & profile\n\n" : type.equals("fact") ? "# MEMORY.md — durable facts, decisions, lessons\n\n" : "# Notes for " + saveDate + "\n\n" : "";
            // A newline is added to existing content that lacks one, so the new bullet always
            // starts on its own line.
            writeFileAtomically(memoryFile, (!StringUtils2.isBlank(fileOrEmpty) && !StringUtils.endsWith(fileOrEmpty, "\n", false) ? fileOrEmpty + "\n" : fileOrEmpty) + header + "- [id:" + idPrefix + "] " + normalized + "\n");
        }
        String typeUpper = type.toUpperCase(Locale.ROOT);
        return "ok: remembered [id:" + idPrefix + "] in " + typeUpper;
    }

    /**
     * Normalises and checks the content as remember does, then replaces the first bullet line,
     * across all files, whose memoryId equals `id`. The new line always carries an explicit
     * "[id:<id>]" tag. A "legacy-…" id fits the tag pattern, so an untagged entry keeps the same
     * id after it is updated.
     */
    public final String update(String id, String content) throws NoSuchAlgorithmException {
        String trimmed = StringUtils2.trim(content).toString();
        // Collapse runs of whitespace into single spaces
        Pattern whitespace = Pattern.compile("\\s+");
        Matcher matcher = whitespace.matcher(trimmed);
        List words;
        if (!matcher.find()) {
            words = PlayerComposables.singletonList(trimmed.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(trimmed.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(trimmed.subSequence(start, trimmed.length()).toString());
            words = parts;
        }
        String normalized = CollectionOps.joinToString(words, " ", null, null, null, 62);
        if (normalized.length() == 0) {
            return "error: empty content";
        }
        if (containsSecret(normalized)) {
            return "error: Memory cannot store credentials or secrets";
        }
        synchronized (this.lock) {
            Iterator it = memoryFiles("").iterator();
            while (it.hasNext()) {
                SizeEntry pair = (SizeEntry) it.next();
                String type = (String) pair.first;
                File file = (File) pair.second;
                String fileOrEmpty = readFileOrEmpty(file);
                ArrayList lineList = new ArrayList();
                LineIterator lines = new LineIterator(fileOrEmpty);
                while (lines.hasNext()) {
                    lineList.add(lines.next());
                }
                int count = lineList.size();
                for (int index = 0; index < count; index++) {
                    String line = StringUtils2.trim((String) lineList.get(index)).toString();
                    // The trimmed line is matched, but the whole stored line is replaced, so any
                    // indentation it had is dropped.
                    if (StringUtils.startsWith(line, "- ", false) && Intrinsics.areEqual(memoryId(type, line), id)) {
                        lineList.set(index, "- [id:" + id + "] " + normalized);
                        // Trailing newlines are collapsed, and exactly one is added back at the
                        // end of the file.
                        writeFileAtomically(file, CollectionOps.joinToString(lineList, "\n", null, null, null, 62).replaceFirst("\\n+$", "") + "\n");
                        return "ok: updated [id:" + id + "] in " + file.getName();
                    }
                }
            }
        }
        return "error: no memory with id ".concat(id);
    }

    /**
     * Removes the first bullet line whose memoryId equals `id`, searching the files in memoryFiles
     * order, and rewrites that file with a single trailing newline.
     */
    public final String forget(String id) throws NoSuchAlgorithmException {
        synchronized (this.lock) {
            Iterator it = memoryFiles("").iterator();
            while (it.hasNext()) {
                SizeEntry pair = (SizeEntry) it.next();
                String type = (String) pair.first;
                File file = (File) pair.second;
                String fileOrEmpty = readFileOrEmpty(file);
                LineIterator lines = new LineIterator(fileOrEmpty);
                List lineList;
                if (!lines.hasNext()) {
                    lineList = EmptyList.INSTANCE;
                } else {
                    Object first = lines.next();
                    if (!lines.hasNext()) {
                        lineList = PlayerComposables.singletonList(first);
                    } else {
                        ArrayList collected = new ArrayList();
                        collected.add(first);
                        while (lines.hasNext()) {
                            collected.add(lines.next());
                        }
                        lineList = collected;
                    }
                }
                Iterator lineIterator = lineList.iterator();
                int index = 0;
                while (true) {
                    if (!lineIterator.hasNext()) {
                        // -1 means no matching line in this file, so the search moves on to the
                        // next file.
                        index = -1;
                        break;
                    }
                    String line = (String) lineIterator.next();
                    if (!StringUtils.startsWith(StringUtils2.trim(line).toString(), "- ", false) || !Intrinsics.areEqual(memoryId(type, StringUtils2.trim(line).toString()), id)) {
                        index++;
                    } else {
                        break;
                    }
                }
                if (index >= 0) {
                    // The line is removed by value through minus, not by index. Lines with the
                    // same text also share the same id.
                    writeFileAtomically(file, CollectionOps.joinToString(CollectionOps.minus(lineList, lineList.get(index)), "\n", null, null, null, 62).replaceFirst("\\n+$", "") + "\n");
                    return "ok: forgot [id:" + id + "] from " + file.getName();
                }
            }
        }
        return "error: no memory with id ".concat(id);
    }

    /**
     * Matches the query as a case-insensitive substring of each entry's text, with the id tag
     * removed, and stops after 20 hits. Reaching 20 always adds the "narrow the query" hint, even
     * when no further match exists.
     */
    public static String search(MemoryStore store, String query) throws NoSuchAlgorithmException {
        String queryLower = StringUtils2.trim(query).toString().toLowerCase(Locale.ROOT);
        if (queryLower.length() == 0) {
            return "error: empty query";
        }
        ArrayList entries = new ArrayList();
        synchronized (store.lock) {
            Iterator it = store.memoryFiles("").iterator();
        files: while (true) {
            if (!it.hasNext()) {
                break;
            }
            SizeEntry pair = (SizeEntry) it.next();
            String type = (String) pair.first;
            File file = (File) pair.second;
            String fileOrEmpty = readFileOrEmpty(file);
            LineIterator lines = new LineIterator(fileOrEmpty);
            while (lines.hasNext()) {
                String line = StringUtils2.trim((String) lines.next()).toString();
                if (StringUtils.startsWith(line, "- ", false)) {
                    String text = stripIdPrefix(line);
                    String textLower = text.toLowerCase(Locale.ROOT);
                    if (StringUtils2.contains(textLower, queryLower, false)) {
                        entries.add(new MemoryEntry(memoryId(type, line), type, file.getName(), text));
                        if (entries.size() >= 20) {
                            break files;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        }
        if (entries.isEmpty()) {
            // The message quotes the query as given, not the trimmed lower-case form that was
            // matched.
            return ContextRestorer.concat("no memories match '", query, "'");
        }
        String joined = CollectionOps.joinToString(entries, "\n", null, null, new FormatLambda((byte) 20), 30);
        return joined.concat(entries.size() >= 20 ? "\n(more may exist — narrow the query)" : "");
    }

    /**
     * Collects entries in file order, USER.md then MEMORY.md then the daily notes, and stops at 60
     * entries. Each entry is formatted by FormatLambda kind 21.
     */
    public static String list(MemoryStore store) throws NoSuchAlgorithmException {
        ArrayList entries = new ArrayList();
        synchronized (store.lock) {
            Iterator it = store.memoryFiles("").iterator();
        files: while (true) {
            if (!it.hasNext()) {
                break;
            }
            SizeEntry pair = (SizeEntry) it.next();
            String type = (String) pair.first;
            File file = (File) pair.second;
            String fileOrEmpty = readFileOrEmpty(file);
            LineIterator lines = new LineIterator(fileOrEmpty);
            while (lines.hasNext()) {
                String line = StringUtils2.trim((String) lines.next()).toString();
                if (StringUtils.startsWith(line, "- ", false)) {
                    entries.add(new MemoryEntry(memoryId(type, line), type, file.getName(), stripIdPrefix(line)));
                    if (entries.size() >= 60) {
                        break files;
                    }
                }
            }
        }
        }
        if (!entries.isEmpty()) {
            return CollectionOps.joinToString(entries, "\n", null, null, new FormatLambda((byte) 21), 30);
        }
        return "memory is empty";
    }

    /**
     * An empty `type` selects all three kinds. Each result pairs the type with its file, and the
     * USER.md and MEMORY.md paths are returned even when those files do not exist. Daily files are
     * kept only if they end in ".md". A missing daily folder, or an exception while listing it,
     * yields no note files.
     */
    public final ArrayList memoryFiles(String type) {
        Object empty = EmptyList.INSTANCE;
        ArrayList files = new ArrayList();
        File dir = this.memoryDir;
        if (type.equals("") || type.equals("user")) {
            files.add(new SizeEntry("user", new File(dir, "USER.md")));
        }
        if (type.equals("") || type.equals("fact")) {
            files.add(new SizeEntry("fact", new File(dir, "MEMORY.md")));
        }
        if (type.equals("") || type.equals("note")) {
            Object dailyFiles;
            try {
                File[] listed = new File(dir, "daily").listFiles();
                if (listed != null) {
                    ArrayList markdownFiles = new ArrayList();
                    for (File file : listed) {
                        String name = file.getName();
                        if (StringUtils.endsWith(name, ".md", false)) {
                            markdownFiles.add(file);
                        }
                    }
                    dailyFiles = CollectionOps.sortedWith(markdownFiles, new KeyFunction((byte) 17));
                } else {
                    dailyFiles = null;
                }
                if (dailyFiles == null) {
                    dailyFiles = empty;
                }
            } catch (Throwable th) {
                dailyFiles = new Failure(th);
            }
            for (File file : (List<File>) (List) (!(dailyFiles instanceof Failure) ? dailyFiles : empty)) {
                files.add(new SizeEntry("note", file));
            }
        }
        return files;
    }

    /**
     * Never throws. A missing file, or a read that fails (which is logged), both give "", so
     * callers cannot tell the two apart without checking the file.
     */
    public static String readFileOrEmpty(File file) {
        Object content = "";
        Object result;
        try {
            result = file.exists() ? FileUtils.readText(file, Charsets.UTF_8) : "";
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable error = Failures.exceptionOrNull(result);
        if (error == null) {
            content = result;
        } else {
            ContextRestorer.logWarning("read failed: ", error.getMessage(), "MemoryStore");
        }
        return (String) content;
    }

    /**
     * Writes to a sibling "<name>.tmp" and renames it over the target. If the rename fails, the
     * target is deleted and the rename tried once more. Any exception is logged and not passed on,
     * so callers return normally.
     */
    public static void writeFileAtomically(File file, String text) {
        Object result;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
            FileUtils.writeText(tempFile, text);
            if (!tempFile.renameTo(file)) {
                file.delete();
                tempFile.renameTo(file);
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable error = Failures.exceptionOrNull(result);
        if (error != null) {
            ContextRestorer.logWarning("write failed: ", error.getMessage(), "MemoryStore");
        }
    }

    // Uses the explicit [id:...] tag when present, otherwise derives a stable id from a hash of type and line
    public static String memoryId(String type, String line) throws NoSuchAlgorithmException {
        Pattern idPattern = Pattern.compile("^- \\[id:([a-z0-9-]+)\\] ", 66);
        Matcher matcher = idPattern.matcher(line);
        RegexMatcher match = ValuesKt.firstMatch(matcher, 0, line);
        if (match != null) {
            // Group 1 is the id inside an explicit "[id:…]" tag at the start of the line.
            return (String) match.getGroupValues().get(1);
        }
        // An untagged line gets "legacy-" plus the first 12 characters of the SHA-256 digest of
        // "type:line", after FormatLambda kind 22 joins the digest bytes. The same type and line
        // always give the same id.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = Concat.concat(type, ":", line).getBytes(Charsets.UTF_8);
        byte[] hash = digest.digest(bytes);
        return "legacy-".concat(StringUtils2.take(12, ByteArrays.joinToString(hash, "", new FormatLambda((byte) 22), 30)));
    }

    public static String stripIdPrefix(String line) {
        Pattern idPattern = Pattern.compile("^- \\[id:[a-z0-9-]+\\] ", 66);
        // Only a leading tag is removed, and what remains is trimmed.
        String stripped = idPattern.matcher(line).replaceFirst("");
        return StringUtils2.trim(stripped).toString();
    }

    /** True when the text matches one of SECRET_PATTERNS (credentials that memory must refuse). */
    public static boolean containsSecret(String text) {
        // Returns as soon as the first pattern matches, in list order.
        for (Object pattern : SECRET_PATTERNS) {
            if (RegexPattern.find((RegexPattern) pattern, text) != null) {
                return true;
            }
        }
        return false;
    }
}
