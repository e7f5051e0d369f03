/*
 * Keeps a saved list of HTTP(S) download items and runs them on a pool of two worker threads, for
 * both plain files and HLS playlists. Public calls wait briefly on the loaded latch, change the
 * item list under lock, save it with saveState and then call startQueued. startQueued registers a
 * DownloadControl and an id in activeIds for each item it starts, then hands a DispatchTask to the
 * executor. downloadFile or downloadHls then stream into a .part file and poll shouldStop between
 * chunks, which reads the control flags that pause and pauseAll set. Every item change goes
 * through transformItem, which swaps in a new list with one item replaced; finishDownload moves
 * the .part to its final name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads files over plain HTTP(S) in the background.
 *
 * Supports resume (HTTP Range + a `.part` partial file) and HLS streams (.m3u8,
 * downloaded segment by segment into a single .ts/.mp4). AES-128 encrypted HLS
 * segments are decrypted on-device.
 *
 * At most 2 downloads run at once; the item list is saved to http_downloads.json
 * and restored on the next start.
 */
public final class DownloadManager {

    /**
     * Matches control characters, zero-width and direction marks and the byte-order mark;
     * sanitizeName replaces each match with '_' so a file name cannot hide characters or reorder
     * how they are shown.
     */
    public static final RegexPattern CONTROL_CHARS =
            new RegexPattern("[\\p{Cntrl}\\u200B-\\u200F\\u202A-\\u202E\\u2066-\\u2069\\uFEFF]");

    /**
     * Used both as the executor's thread count and as the cap startQueued compares activeIds
     * against.
     */
    private static final int MAX_PARALLEL = 2;

    /**
     * Stored in the app's files directory; saveState writes a sibling with ".tmp" appended first
     * and then renames it over this one.
     */
    private static final String STATE_FILE = "http_downloads.json";

    /**
     * Called by finishDownload with the final file name; anything it throws is swallowed so
     * completion bookkeeping still runs.
     */
    public Function1 onItemCompleted;
    public Function1 persistDirProvider;
    public Function2 onSizeResolved;
    /**
     * Receives a Boolean from updateActiveState, and only when the "some item is RUNNING" answer
     * changes.
     */
    public Function1 activeListener;
    public Function1 torrentExists;
    /**
     * Last value reported to activeListener; it starts false, so the first report happens when
     * something is first RUNNING.
     */
    public boolean lastActive;

    public final Context app;
    public final File downloadDir;
    /**
     * Returns a Boolean; false keeps startQueued from starting work and makes shouldStop cancel
     * running transfers.
     */
    public final Function0 connectionPolicy;
    /**
     * Receives user-facing message strings such as "already queued" and "finished".
     */
    public final Function1 statusCallback;
    /**
     * Invoked with a URL; a non-null result is a message, and the request is then refused with a
     * NonRetryableException.
     */
    public final Callback hostGuard;
    public final Function0 stopCheck;

    /* ------------------------------------------------------------------ *
     *  State + Queue
     * ------------------------------------------------------------------ */

    public final Object lock;
    /**
     * Holds the current list of DownloadItem values; the list is replaced as a whole through
     * updateState and is never edited in place.
     */
    public final MutableState items;
    /** The same state as items, under the name the service and the worker read. */
    public final MutableState downloads;
    /**
     * Read-only wrapper over the same state, for readers that must not change it.
     */
    public final ReadOnlyState readOnlyItems;
    /**
     * Per-id flags shared between the threads calling pause and the worker threads; workers read
     * them between chunks without taking the lock.
     */
    public final ConcurrentHashMap<String, DownloadControl> controls;
    /**
     * Ids already handed to the executor; startQueued skips them and counts them against
     * MAX_PARALLEL.
     */
    public final HashSet<String> activeIds;
    public final ExecutorService executor;
    /**
     * Single-count latch that awaitLoaded waits on.
     */
    public final CountDownLatch loaded;
    public final HttpClient client;

    /**
     * Fields are all set before the loader thread starts at the end, because that thread works on
     * the same state.
     */
    public DownloadManager(Context app,
                           File downloadDir,
                           Function0 connectionPolicy,
                           Function1 statusCallback,
                           Function0 stopCheck) {
        SharedCallback guard = new SharedCallback((byte) 23);
        this.app = app;
        this.downloadDir = downloadDir;
        this.connectionPolicy = connectionPolicy;
        this.statusCallback = statusCallback;
        this.hostGuard = guard;
        this.stopCheck = stopCheck;
        this.lock = new Object();
        this.items = StateFactory.create(EmptyItems.INSTANCE);
        this.downloads = this.items;
        this.readOnlyItems = new ReadOnlyState(this.items);
        this.controls = new ConcurrentHashMap<>();
        this.activeIds = new HashSet<>();
        this.executor = Executors.newFixedThreadPool(MAX_PARALLEL, new WorkerThreadFactory((byte) 2));
        this.loaded = new CountDownLatch(1);
        // Creates the folder before any File under it is used; the boolean result is ignored.
        downloadDir.mkdirs();

        HttpClientBuilder c = new HttpClientBuilder();
        c.connectTimeout(15L);
        c.readTimeout(30L);
        // With redirects off, openConnection sees each 3xx and can run the host guard on every
        // hop.
        c.followRedirects = false; // redirects are followed manually in openConnection
        this.client = new HttpClient(c);
        // A daemon thread, so a slow restore never keeps the process alive.
        final Thread t = new Thread(new TaskRunnable(this, (byte) 26), "http-dl-load");
        t.setDaemon(true);
        t.start();
    }

    /* ------------------------------------------------------------------ *
     *  Public API
     * ------------------------------------------------------------------ */

    /**
     * Adds a download for an http(s) URL; returns the existing item when the URL is
     * already listed and not failed, or null for other schemes. Bits of mask select defaults.
     */
    public static DownloadItem enqueue(DownloadManager manager, String url, HeaderMap headers,
                                       String fileName, boolean hls, int mask) {
        // Each set bit of mask drops one argument in favour of its default: 2 drops headers, 4
        // drops the name, 8 forces hls off; bit 0x10 clears the guard flag. Example: mask 6
        // ignores headers and fileName but keeps hls and turns the guard on.
        Map headerMap = (mask & 2) != 0 ? EmptyMap.INSTANCE : headers;
        String name = (mask & 4) != 0 ? null : fileName;
        boolean forceHls = (mask & 8) != 0 ? false : hls;
        boolean guarded = (mask & 0x10) == 0;
        String trimmed = StringUtils2.trim(url).toString();
        if (!StringUtils.startsWith(trimmed, "http://", true) && !StringUtils.startsWith(trimmed, "https://", true)) {
            return null;
        }
        // Waiting first means items restored from the saved list take part in the duplicate check
        // below.
        manager.awaitLoaded();
        synchronized (manager.lock) {
            DownloadItem existing = null;
            // A duplicate is an exact match of the trimmed URL; ERROR items are ignored, so
            // enqueueing a failed URL again adds a fresh item.
            for (DownloadItem x : (Iterable<DownloadItem>) manager.items.getValue()) {
                if (Equality.areEqual(x.url, trimmed) && x.state != DownloadState.ERROR) { existing = x; break; }
            }
            if (existing != null) {
                manager.statusCallback.invoke(LocalizedStrings.current().downloadAlreadyQueued());
                return existing;
            }
            // The id is the first 12 hex digits of a random UUID with its dashes removed.
            String id = StringUtils.replace(UUID.randomUUID().toString(), "-", "").substring(0, 12);
            String clean = sanitizeName(name == null ? "" : name);
            // A name that sanitizes to blank falls back to the URL's last path segment;
            // uniqueFileName then keeps it clear of files on disk and of other items.
            String unique = manager.uniqueFileName(StringUtils2.isBlank(clean) ? fileNameFromUrl(trimmed) : clean);
            boolean isHls = forceHls || StringUtils.endsWith(StringUtils2.substringBefore(trimmed, '?'), ".m3u8", true);
            DownloadItem item = new DownloadItem(id, trimmed, unique, headerMap, 0L, 0L, null, null, isHls, 0, 0,
                    guarded, false, false, 28144);
            MutableState state = manager.items;
            // Appends to a new list, saves, and then starts work while still holding the lock,
            // which startQueued requires.
            state.updateState(null, CollectionOps.plusElement((Collection) state.getValue(), item));
            manager.saveState();
            manager.startQueued();
            return item;
        }
    }

    /** True if at least one download is marked active. */
    public boolean hasActiveDownloads() {
        // Reads the active flag saved as "pa", which pauseAll marks, not the RUNNING state.
        for (DownloadItem i : (Iterable<DownloadItem>) items.getValue()) {
            if (i.active) return true;
        }
        return false;
    }

    /** True while a download waits for Resume all (the service shows its resume action then). */
    public boolean hasPaused() {
        return hasActiveDownloads();
    }

    /** Pause: a running or queued download stops (its .part stays) and waits for Resume. */
    public void pause(String id) {
        awaitLoaded();
        synchronized (this.lock) {
            // The item is updated before the control flags are set, so the state already shows the
            // change when the worker next polls shouldStop.
            transformItem(id, new SharedCallback((byte) 26));
            DownloadControl c = this.controls.get(id);
            // cancelled stops the transfer at its next read; paused keeps an error then from failing it.
            if (c != null) { c.paused = true; c.cancelled = true; }
            saveState();
        }
    }

    /** Resume: a paused download is queued again and continues from its .part. */
    public void resume(String id) {
        awaitLoaded();
        synchronized (this.lock) {
            // Changes the item under the lock, then saves and lets startQueued pick it up if a
            // slot is free.
            transformItem(id, new SharedCallback((byte) 22));
            saveState(); startQueued();
        }
    }

    /** enqueue under the name the agent's download tool calls. */
    public static DownloadItem addUrl(DownloadManager manager, String url, HeaderMap headers,
                                      String fileName, boolean hls, int mask) {
        return enqueue(manager, url, headers, fileName, hls, mask);
    }

    public void awaitLoaded() {
        // Waits at most three seconds; after a timeout the call goes on with whatever list is
        // loaded so far, and an interrupt is rethrown unchecked.
        try { this.loaded.await(3L, TimeUnit.SECONDS); } catch (Throwable e) { throw rethrowUnchecked(e); }
    }

    /** Tells activeListener when the "any download running" state changes. */
    public void updateActiveState() {
        // Called from saveState and startQueued, so the listener sees changes soon after the list
        // is saved or work starts.
        boolean anyActive = false;
        for (DownloadItem i : (Iterable<DownloadItem>) this.items.getValue()) {
            if (i.state == DownloadState.RUNNING) { anyActive = true; break; }
        }
        if (anyActive == lastActive) return;
        lastActive = anyActive;
        Function1 listener = this.activeListener;
        // A failing listener is ignored so the state bookkeeping around this call still finishes.
        if (listener != null) { try { listener.invoke(anyActive); } catch (Throwable ignored) {} }
    }

    /** Unique file name: "x.MP4" → "x.MP4", on collision with a file or an item "x (1).MP4". */
    public String uniqueFileName(String name) {
        // A name is free only when no file of that name exists and no item uses it; items count
        // because running downloads write to name + ".part", so their final file does not exist
        // yet.
        if (!new File(downloadDir, name).exists()) {
            boolean taken = false;
            for (DownloadItem x : (Iterable<DownloadItem>) items.getValue()) {
                if (Equality.areEqual(x.fileName, name)) { taken = true; break; }
            }
            if (!taken) return name;
        }
        // Splits at the first dot after index 0: "a.tar.gz" gives "a (1).tar.gz", while ".bashrc"
        // has no extension and gives ".bashrc (1)".
        final int dot = StringUtils2.indexOf(name, '.', 0, 6);
        final String stem = dot > 0 ? name.substring(0, dot) : name;
        final String ext = dot > 0 ? name.substring(dot) : "";
        int i = 1;
        // Counts up until a free candidate is found; there is no upper limit on the counter.
        while (true) {
            String candidate = stem + " (" + i + ")" + ext;
            if (!new File(downloadDir, candidate).exists()) {
                boolean taken = false;
                for (DownloadItem x : (Iterable<DownloadItem>) items.getValue()) {
                    if (Equality.areEqual(x.fileName, candidate)) { taken = true; break; }
                }
                if (!taken) return candidate;
            }
            i++;
        }
    }

    /* ------------------------------------------------------------------ *
     *  Worker
     * ------------------------------------------------------------------ */

    /** File name from the last URL path segment, URL-decoded; "download" when nothing usable is left. */
    public static String fileNameFromUrl(String url) {
        String path = StringUtils2.substringBefore(StringUtils2.substringBefore(url, '?'), '#');
        String last = StringUtils2.substringAfterLast(path, '/', path);
        Object fallback = last;
        if (StringUtils2.isBlank(last)) {
            last = "download";
            fallback = last;
        }
        Object decoded;
        // A bad escape such as "%zz" makes decoding throw, and the undecoded segment is used
        // instead.
        try {
            decoded = URLDecoder.decode(last, "UTF-8");
        } catch (Throwable e) {
            decoded = new Failure(e);
        }
        String name = (String) (!(decoded instanceof Failure) ? decoded : fallback);
        String clean = sanitizeName(name);
        // Sanitizing can still leave a blank name (for example ".."), so "download" is the final
        // fallback.
        return !StringUtils2.isBlank(clean) ? clean : "download";
    }

    /**
     * Lives in the app's private files directory, not in downloadDir.
     */
    public File stateFile() { return new File(this.app.getFilesDir(), STATE_FILE); }

    /** Reads the saved item list, repairs file names and requeues items that were interrupted. */
    public void restoreState() {
        // A missing or unreadable file means nothing is restored and the current list stays as it
        // is.
        Object text;
        try {
            File file = stateFile();
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                text = FileUtils.readText(file, TextCharsets.UTF_8);
            } else {
                text = null;
            }
        } catch (Throwable e) {
            text = new Failure(e);
        }
        String json = (String) (text instanceof Failure ? null : text);
        if (json == null) return;
        Object parsed;
        try {
            // The whole loop sits in one try, so a single malformed entry drops the entire saved
            // list.
            JSONArray arr = new JSONArray(json);
            IndexRange indices = RangeUtils.until(0, arr.length());
            ArrayList<DownloadItem> restored = new ArrayList<>();
            parsed = restored;
            Iterator iterator = indices.iterator();
            while (((IndexRangeIterator) iterator).hasNext) {
                JSONObject obj = arr.getJSONObject(((IndexRangeIterator) iterator).nextInt());
                String url = obj.optString("url");
                DownloadItem item;
                // Entries without a URL are skipped; a missing id gets a fresh random one and a
                // missing name is rebuilt from the URL.
                if (StringUtils2.isBlank(url)) {
                    item = null;
                } else {
                    String id = obj.optString("id");
                    if (StringUtils2.isBlank(id)) {
                        id = StringUtils.replace(UUID.randomUUID().toString(), "-", "").substring(0, 12);
                    }
                    String fileName = obj.optString("fileName");
                    if (StringUtils2.isBlank(fileName)) {
                        fileName = fileNameFromUrl(url);
                    }
                    Object headersResult;
                    try {
                        // Any problem reading the headers object leaves the item with no headers
                        // instead of failing it.
                        JSONObject headersJson = obj.optJSONObject("headers");
                        if (headersJson == null) {
                            headersResult = EmptyMap.INSTANCE;
                        } else {
                            Iterator<String> keys = headersJson.keys();
                            ConstrainedSequence keySequence =
                                    new ConstrainedSequence(new IteratorSequence(keys, (byte) 4));
                            Map headerMap = new LinkedHashMap<>();
                            for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
                                Object key = keyIterator.next();
                                headerMap.put(key, headersJson.optString((String) key));
                            }
                            headersResult = headerMap;
                        }
                    } catch (Throwable e) {
                        headersResult = new Failure(e);
                    }
                    if (headersResult instanceof Failure) {
                        headersResult = EmptyMap.INSTANCE;
                    }
                    Map headers = (Map) headersResult;
                    // -1 marks a total size that is not known.
                    long totalBytes = obj.optLong("totalBytes", -1L);
                    long doneBytes = obj.optLong("doneBytes", 0L);
                    // Only ERROR, DONE and PAUSED are kept; every other name, RUNNING included,
                    // becomes QUEUED, so a transfer cut off by process death runs again.
                    String stateName = obj.optString("state");
                    DownloadState state;
                    if (stateName == null) {
                        state = DownloadState.QUEUED;
                    } else {
                        switch (stateName) {
                            case "ERROR": state = DownloadState.ERROR; break;
                            case "DONE": state = DownloadState.DONE; break;
                            case "PAUSED": state = DownloadState.PAUSED; break;
                            default: state = DownloadState.QUEUED; break;
                        }
                    }
                    String error = obj.optString("error", "");
                    boolean hls = obj.optBoolean("hls", false);
                    int segmentsDone = obj.optInt("segmentsDone", 0);
                    int segmentsTotal = obj.optInt("segmentsTotal", 0);
                    // The short keys "po", "gp" and "pa" must match the ones saveState writes.
                    boolean portOneGuarded = obj.optBoolean("po", false);
                    boolean portTwoGuarded = obj.optBoolean("gp", false);
                    boolean active = obj.optBoolean("pa", false);
                    item = new DownloadItem(id, url, fileName, headers, totalBytes, doneBytes, state, error, hls,
                            segmentsDone, segmentsTotal, portOneGuarded, portTwoGuarded, active, 128);
                }
                if (item != null) {
                    restored.add(item);
                }
            }
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        List list = (List) (parsed instanceof Failure ? EmptyItems.INSTANCE : parsed);
        if (list.isEmpty()) return;
        synchronized (this.lock) {
            MutableState state = this.items;
            ArrayList fixed = new ArrayList<>(CollectionHelpers.sizeOrDefault(list, 10));
            for (DownloadItem item : (List<DownloadItem>) list) {
                String name = item.fileName;
                // A saved name that sanitizing would change is replaced by a sanitized, unique
                // one, and the item is copied with that name.
                boolean clean = name.equals(sanitizeName(name));
                String newName = item.fileName;
                if (!clean) {
                    newName = uniqueFileName(sanitizeName(newName));
                }
                // Measured under the possibly new name; File.length gives 0 for a missing file, so
                // a renamed item starts its progress from nothing.
                long length = new File(downloadDir, newName + ".part").length();
                if (!Equality.areEqual(newName, item.fileName)) {
                    item = DownloadItem.copy(item, newName, 0L, 0L, null, 0L, null, 0, 0, false, false, 32763);
                }
                // Gate-held items are forced back to QUEUED, and plain QUEUED ones keep their
                // state; both get the current .part length as their progress.
                if (item.portTwoGuarded) {
                    item = DownloadItem.copy(item, null, 0L, length, DownloadState.QUEUED, 0L, null, 0, 0, false, false, 24351);
                } else if (item.state == DownloadState.QUEUED) {
                    item = DownloadItem.copy(item, null, 0L, length, null, 0L, null, 0, 0, false, false, 32735);
                }
                fixed.add(item);
            }
            // Items added while the saved list was still loading are kept after the restored ones.
            for (DownloadItem cur : (List<DownloadItem>) state.getValue()) {
                boolean known = false;
                for (Object f : fixed) {
                    if (Equality.areEqual(((DownloadItem) f).id, cur.id)) { known = true; break; }
                }
                if (!known) fixed.add(cur);
            }
            // Publishes the merged list, saves it in its repaired form, then starts queued work.
            state.updateState(null, fixed);
            saveState();
            startQueued();
        }
        // The count is of entries read from the file, before merging.
        Log.i("HttpDownloadRepository", "restored " + list.size() + " http downloads");
    }

    /* ------------------------------------------------------------------ *
     *  Internals
     * ------------------------------------------------------------------ */

    /** Saves the state under the lock. */
    public void saveStateSafely() {
        // For callers outside the lock, such as worker threads.
        synchronized (lock) { saveState(); }
    }

    /**
     * Keeps only the tail after the last '/' or '\\', replaces control and
     * direction characters, trims dots and caps the name at 200 characters.
     */
    public static String sanitizeName(String name) {
        String n = StringUtils2.substringAfterLast(name, '/', name);
        n = StringUtils2.substringAfterLast(n, '\\', n);
        n = StringUtils2.trimChar(StringUtils2.trim(CONTROL_CHARS.replace(n, "_")).toString(), '.');
        // Trimming runs again after the 200-character cut, since the cut can end on whitespace.
        return StringUtils2.trim(StringUtils2.take(200, n)).toString();
    }

    /** Content-Disposition: RFC 5987 filename* (UTF-8) wins over plain filename=. */
    public static String parseFileName(String disposition) {
        // Blank or null headers give null, and callers then keep the current name.
        if (disposition == null || StringUtils2.isBlank(disposition)) return null;
        Matcher m = Pattern.compile("filename\\*=UTF-8''([^;]+)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(disposition);
        RegexMatcher match = MatcherUtils.matchFrom(m, 0, disposition);
        if (match != null) {
            String v = match.groupValues().get(1);
            if (v != null) {
                Object decoded;
                try {
                    // Quotes are stripped and '+' is escaped first, because URLDecoder turns '+'
                    // into a space: "a%20b+c.pdf" decodes to "a b+c.pdf".
                    decoded = URLDecoder.decode(StringUtils2.trimChar(v, '"').replace("+", "%2B"), "UTF-8");
                } catch (Throwable e) {
                    decoded = new Failure(e);
                }
                String n = (String) (decoded instanceof Failure ? null : decoded);
                if (n != null) {
                    String clean = sanitizeName(n);
                    return StringUtils2.isBlank(clean) ? null : clean;
                }
                // When filename* is present but fails to decode, the result is null, and the plain
                // filename= form is not tried.
                return null;
            }
        }
        // The value runs to the next quote or semicolon; an optional quote around it is skipped.
        m = Pattern.compile("filename=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(disposition);
        match = MatcherUtils.matchFrom(m, 0, disposition);
        if (match != null) {
            String v = match.groupValues().get(1);
            if (v != null) {
                String clean = sanitizeName(StringUtils2.trim(v).toString());
                if (!StringUtils2.isBlank(clean)) return clean;
            }
        }
        return null;
    }

    /** Removes a symbolic link at a path a download is about to write to. */
    public static void deleteIfSymlink(File f) throws IOException {
        // isSymbolicLink does not follow the link, so only the link itself is deleted and its
        // target is left alone.
        if (!Files.isSymbolicLink(f.toPath())) return;
        Log.w("HttpDownloadRepository", "removed a symbolic link where a download writes: " + f.getName());
        Files.deleteIfExists(f.toPath());
    }

    /** Writes the HLS progress (segments done, bytes, segment count) via a .tmp file and rename. */
    public static void writeProgressFile(File ck, int left, long bytes, int total) throws IOException {
        // Three lines: segments done, bytes written, and segment count; downloadHls reads them
        // back in that order.
        File tmp = new File(ck.getParentFile(), TextConcat.concat(ck.getName(), ".tmp"));
        FileUtils.writeText(tmp, left + "\n" + bytes + "\n" + total);
        // If rename cannot replace the old file, it is deleted and the rename is tried once more.
        if (!tmp.renameTo(ck)) { ck.delete(); tmp.renameTo(ck); }
    }

    /** Fetches a whole response body; fails when it grows beyond maxBytes. */
    public byte[] fetchBytes(String url, Map<String, String> headers, int maxBytes,
            boolean portOneGuarded) throws IOException {
        // Only 200 is accepted here, so a Range offset is never sent (offset 0 is passed).
        HttpResponse r = openConnection(url, headers, 0L, portOneGuarded);
        try {
            int code = r.code;
            if (code != 200) {
                // 4xx codes other than 408 and 429 fail permanently; every other non-200 code is a
                // plain IOException that the segment retry loop may repeat.
                if (400 <= code && code < 500 && code != 408 && code != 429)
                    throw new NonRetryableException("HTTP " + code);
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            HttpBody body = r.body;
            if (body == null) throw new IOException("empty response body");
            InputStream input = body.source().inputStream();
            try {
                while (true) {
                    int n = input.read(buf);
                    if (n == -1) break;
                    // Checked before writing, so the buffer never holds more than maxBytes:
                    // callers pass 1024 for keys, 5 MB for playlists and 64 MB for segments.
                    if (bos.size() + n > maxBytes)
                        throw new NonRetryableException("stream part larger than " + (maxBytes / 1024) + " KB");
                    bos.write(buf, 0, n);
                }
            } catch (Throwable e) { try { throw e; } finally { Closeables.closeFinally(input, e); } }
            input.close(); return bos.toByteArray();
        } finally { r.close(); }
    }

    /** Validates, then moves .part → regular file (or treats a previously promoted file as done). */
    public void finishDownload(String id, File part, File finalFile, long portOneRawSize,
                               long totalBytes) throws IOException {
        // Compares canonical paths, so a name that resolves outside downloadDir (through "..", for
        // example) deletes the .part and fails for good.
        if (!Equality.areEqual(finalFile.getCanonicalFile().getParentFile(), this.downloadDir.getCanonicalFile())) {
            part.delete(); throw new NonRetryableException("refused a file name outside the download folder");
        }
        // A missing .part is accepted only if the final file exists and matches totalBytes when
        // that is known, as after a crash between the rename and the state save.
        if (!part.exists()) {
            if (!finalFile.exists() || (totalBytes > 0 && finalFile.length() != totalBytes)) {
                Failures.fail(".part vanished before completion"); return;
            }
            Log.i("HttpDownloadRepository", ".part already promoted \u2014 marking done: " + finalFile.getName());
        } else {
            // An existing file of the final name is replaced; if rename fails, the bytes are
            // copied and the .part is removed.
            if (finalFile.exists()) finalFile.delete();
            if (!part.renameTo(finalFile)) {
                Log.w("HttpDownloadRepository", "rename failed for " + part.getName() + " \u2014 falling back to copy");
                FileUtils.copyTo(part, finalFile, 4); part.delete();
            }
        }
        // Marks the item complete with the expected total and the bytes actually written, then
        // saves before any callback runs.
        updateLocked(id, new CompletedCallback(totalBytes, portOneRawSize));
        saveStateSafely();
        statusCallback.invoke(String.format(LocalizedStrings.current().downloadFinished(), finalFile.getName()));
        Function1 listener = this.onItemCompleted;
        if (listener != null) { try { listener.invoke(finalFile.getName()); } catch (Throwable ignored) {} }
        AtomicInteger activeCopies = DocumentExporter.activeCopies;
        // The export starts last, once the item is saved and the listener has been told.
        DocumentExporter.startExport(new CompletionTask(this, finalFile, (byte) 20));
    }

    /* ---- Queue/Worker ----------------------------------------------- */

    /** Starts waiting downloads up to the parallel limit (call with this.lock). */
    public void startQueued() {
        // Must run under lock; free slots are MAX_PARALLEL minus the ids already handed out.
        int slots = MAX_PARALLEL - this.activeIds.size();
        if (slots <= 0) return;
        boolean allowed = (Boolean) this.connectionPolicy.invoke();
        DownloadState queued = DownloadState.QUEUED;
        // With the policy refusing, no work starts; each queued item that is not gate-held is only
        // rewritten through its callback.
        if (!allowed) {
            // Not allowed → nothing starts; waiting downloads are only updated.
            for (DownloadItem i : (List<DownloadItem>) this.items.getValue()) {
                if (i.state == queued && !i.portTwoGuarded) { transformItem(i.id, new SharedCallback((byte) 27)); }
            }
            return;
        }
        int n = 0;
        // List order decides which items start first. Example: with one id active there is one
        // slot, so only the first QUEUED item not already active starts.
        for (DownloadItem i : (List<DownloadItem>) this.items.getValue()) {
            if (slots <= 0) break;
            if (i.state != queued || this.activeIds.contains(i.id)) continue;
            transformItem(i.id, new SharedCallback((byte) 28));
            // The control is registered before execute, so a pause arriving right after start can
            // already find it.
            DownloadControl c = new DownloadControl();
            this.controls.put(i.id, c);
            this.activeIds.add(i.id);
            this.executor.execute(new DispatchTask(this, i, c, (byte) 6));
            slots--;
            n++;
        }
        // Reports the change only if at least one item started.
        if (n > 0) updateActiveState();
    }

    /**
     * Checked between chunks: true when the download finished, was cancelled, or the
     * connection policy no longer allows downloads (which also marks it cancelled).
     */
    public boolean shouldStop(String id, DownloadControl control, File part) {
        // A finished control stops the loop without touching the item; a cancelled one records the
        // stop and saves.
        if (control.finished) return true;
        if (control.cancelled) {
            updateLocked(id, new StopCallback(part, (byte) 0));
            saveStateSafely();
            return true;
        }
        // A policy change in mid-transfer cancels the control too, so later checks take the
        // cancelled branch.
        if (!(Boolean) this.connectionPolicy.invoke()) {
            control.cancelled = true;
            updateLocked(id, new StopCallback(part, (byte) 1));
            saveStateSafely();
            return true;
        }
        return false;
    }

    /* ------------------------------------------------------------------ *
     *  Connection
     * ------------------------------------------------------------------ */

    /** Downloads the item with the given id, resumes its .part and may take the file name from Content-Disposition. */
    public void downloadFile(String id, DownloadControl co) throws IOException {
        // Looks the item up in the current snapshot; an item that is gone ends the call quietly.
        DownloadItem it = null;
        for (DownloadItem x : (Iterable<DownloadItem>) items.getValue()) {
            if (Equality.areEqual(x.id, id)) { it = x; break; }
        }
        if (it == null) return;
        if (it.hls) { downloadHls(id, co); return; }
        String finalName = it.fileName;
        File part = new File(this.downloadDir, finalName + ".part");
        // The link is removed before the length is read and the file opened, so the write cannot
        // land in a file elsewhere.
        deleteIfSymlink(part);
        LongRef portOneRawSizeRef = new LongRef();
        // The resume offset is the current .part length, 0 if there is none; it grows as bytes
        // arrive.
        long portOneRawSize = portOneRawSizeRef.element = part.length();
        HttpResponse r = openConnection(it.url, it.headers, portOneRawSize, it.portOneGuarded);
        HttpBody body = r.body;
        try { // the response (connection!) is closed on every path
        int code = r.code;
        // 416: a complete .part is finished, otherwise it is dropped and the download restarts.
        if (code == 416) {
            r.close();
            long expected = it.totalBytes;
            long have = portOneRawSizeRef.element;
            if (have > 0L && expected > 0L && have >= expected) {
                finishDownload(id, part, new File(this.downloadDir, finalName), portOneRawSizeRef.element, expected); return;
            }
            part.delete();
            // A 416 with no Range sent cannot be fixed by restarting, so it fails instead of
            // looping.
            if (portOneRawSizeRef.element == 0L) throw new IOException("HTTP 416 with empty .part");
            portOneRawSizeRef.element = 0L;
            restartPartial(id, co); return;
        }
        if (code != 200 && code != 206) {
            if (400 <= code && code < 500 && code != 408 && code != 429)
                throw new NonRetryableException("HTTP " + code);
            throw new IOException("HTTP " + code);
        }
        // A 200 answer to a Range request means the server sent the whole file, so the partial
        // bytes are dropped and writing starts at 0.
        if (code == 200 && portOneRawSizeRef.element > 0L) { part.delete(); portOneRawSizeRef.element = 0L; } // server sent the full file
        // HLS detection by content type, only when starting from zero.
        if (portOneRawSizeRef.element == 0L) {
            String ct = HttpResponse.header(r, "Content-Type");
            if (ct != null && StringUtils2.contains(ct, "mpegurl", true)) {
                r.close();
                part.delete();
                updateLocked(id, new SharedCallback((byte) 21));
                saveStateSafely();
                downloadHls(id, co);
                return;
            }
        }
        long totalBytes = -1L;
        if (code == 206) {
            String range = HttpResponse.header(r, "Content-Range");
            Long t = (range == null || StringUtils2.isBlank(range))
                    ? null : StringUtils.toLongOrNull(StringUtils2.trim(StringUtils2.substringAfterLast(range, '/', "")).toString());
            if (t != null) {
                totalBytes = t;
            } else {
                long l = body != null ? body.contentLength() : -1L;
                if (l > 0) totalBytes = l + portOneRawSizeRef.element;
            }
        } else {
            long l = body != null ? body.contentLength() : -1L;
            if (l > 0) totalBytes = l;
        }
        // Name from Content-Disposition only when the current name has no extension
        if (!StringUtils2.contains(finalName, '.')) {
            String fromHeader = parseFileName(HttpResponse.header(r, "Content-Disposition"));
            if (fromHeader != null) {
                String unique = uniqueFileName(sanitizeName(fromHeader));
                File newPart = new File(this.downloadDir, unique + ".part");
                deleteIfSymlink(newPart);
                if (portOneRawSizeRef.element != 0L && !part.renameTo(newPart)) {
                    newPart = part;
                } else {
                    updateLocked(id, new FileNameUpdate(unique, (byte) 6));
                    saveStateSafely();
                    finalName = unique;
                }
                part = newPart;
            }
        }
        // Records the start offset and total before any bytes are read.
        updateLocked(id, new ProgressCallback(totalBytes, portOneRawSizeRef));
        if (body == null) throw new IOException("empty response body");
        InputStream input = body.source().inputStream();
        long t0 = System.currentTimeMillis();

        // "rw" keeps the bytes already there, and the seek appends after them.
        RandomAccessFile out = new RandomAccessFile(part, "rw");
        boolean stopped = false;
        try {
            out.seek(portOneRawSizeRef.element);
            byte[] buf = new byte[65536]; long chunkBytes = 0L;
            long lastPersist = t0;
            while (true) {
                // Checked before every read, so a pause takes effect after at most one 64 KB chunk
                // or one blocking read.
                if (shouldStop(id, co, part)) { stopped = true; break; }
                int n = input.read(buf); if (n == -1) break;
                out.write(buf, 0, n);
                portOneRawSizeRef.element += n; chunkBytes += n;
                long now = System.currentTimeMillis();
                long dt = now - t0;
                if (dt >= 500L) {
                    // Example: 3,000,000 bytes over 600 ms gives 5,000,000 bytes per second; the
                    // window then restarts.
                    long speed = (chunkBytes * 1000L) / (dt >= 1L ? dt : 1L);
                    updateLocked(id, new ProgressCallback(portOneRawSizeRef, speed));
                    t0 = now; chunkBytes = 0L;
                }
                // The list is saved at most every five seconds, so after a crash the saved
                // progress is at most that old.
                if ((now - lastPersist) >= 5000L) { saveStateSafely(); lastPersist = now; }
            }
        } catch (Throwable e) { try { throw e; } finally { Closeables.closeFinally(out, e); } }
        out.close();
        // shouldStop already updated and saved the item; the .part stays for a later resume.
        if (stopped) return;
        // Content-Length promised more than arrived → not done, but resumable:
        // the .part stays on disk, the restart continues via Range.
        long have = portOneRawSizeRef.element;
        if (totalBytes > 0 && have != totalBytes)
            throw new IOException("connection ended early: " + have + "/" + totalBytes + " bytes");
        finishDownload(id, part, new File(this.downloadDir, finalName), portOneRawSizeRef.element, totalBytes);
        } finally { r.close(); }
    }

    /** Deletes the item's .part and starts the download again from zero. */
    public void restartPartial(String id, DownloadControl co) throws IOException {
        // Removes the item's .part and calls downloadFile again; with no .part, no Range is sent.
        DownloadItem it = null;
        for (DownloadItem x : (Iterable<DownloadItem>) items.getValue()) {
            if (Equality.areEqual(x.id, id)) { it = x; break; }
        }
        if (it == null) return;
        File f = new File(this.downloadDir, TextConcat.concat(it.fileName, ".part"));
        if (f.exists()) f.delete();
        downloadFile(id, co);
    }

    /* ------------------------------------------------------------------ *
     *  Item updates
     * ------------------------------------------------------------------ */

    public void updateLocked(String id, Callback fn) {
        // Takes the lock for workers and then calls transformItem.
        synchronized (lock) { transformItem(id, fn); }
    }

    /**
     * Copies the list, replaces the first item with a matching id with fn's result, and publishes
     * the copy. An unknown id changes nothing and fn is not called. Callers hold lock.
     */
    public void transformItem(String id, Callback fn) {
        ArrayList l = CollectionOps.toMutableList((Collection) items.getValue());
        int idx = -1;
        for (int n = 0, size2 = l.size(); n < size2; n++) if (Equality.areEqual(((DownloadItem) l.get(n)).id, id)) { idx = n; break; }
        if (idx >= 0) { l.set(idx, fn.invoke(l.get(idx))); items.updateState(null, l); }
    }

    /** Pause all: stops every running, queued or gate-held download (its .part stays) and marks it for Resume all. */
    public void pauseAll() {
        awaitLoaded();
        synchronized (this.lock) {
            for (DownloadItem it : (List<DownloadItem>) this.items.getValue()) {
                DownloadState s = it.state;
                // DONE, ERROR and PAUSED items are skipped unless they are gate-held.
                if (s != DownloadState.RUNNING && s != DownloadState.QUEUED && !it.portTwoGuarded) { continue; }
                transformItem(it.id, new SharedCallback((byte) 25));
                DownloadControl c = this.controls.get(it.id);
                // Unlike pause, only cancelled is set here.
                if (c != null) c.cancelled = true;
            }
            saveState();
        }
    }

    /** Resume all: queues again every item Pause all marked (active), then saves and refills the queue. */
    public void resumeAll() {
        awaitLoaded();
        synchronized (this.lock) {
            // Collects the marked items first, then rewrites each one in turn.
            ArrayList<DownloadItem> result = new ArrayList<>();
            for (DownloadItem it : (Iterable<DownloadItem>) this.items.getValue()) {
                if (it.active) { result.add(it); }
            }
            for (DownloadItem it : result) {
                transformItem(it.id, new SharedCallback((byte) 24));
            }
            // Saves, then refills the free slots.
            saveState(); startQueued();
        }
    }

    /** Writes all items to the state file via a .tmp file and rename. */
    public void saveState() {
        // Reports an active-state change before writing.
        updateActiveState();
        Object result;
        try {
            JSONArray arr = new JSONArray();
            for (DownloadItem it : (List<DownloadItem>) items.getValue()) {
                // The keys must match the ones restoreState reads; headers are written as a JSON
                // object.
                arr.put(new JSONObject()
                        .put("id", it.id).put("url", it.url).put("fileName", it.fileName)
                        .put("headers", new JSONObject(it.headers)).put("totalBytes", it.totalBytes)
                        .put("doneBytes", it.doneBytes).put("state", it.state.name())
                        .put("error", it.error).put("hls", it.hls)
                        .put("segmentsDone", it.segmentsDone).put("segmentsTotal", it.segmentsTotal)
                        .put("po", it.portOneGuarded).put("gp", it.portTwoGuarded)
                        .put("pa", it.active));
            }
            // The list is written to the .tmp file and renamed over the state file; if the rename
            // fails, the old file is deleted first, so for a short time there is no saved list.
            File file2 = new File(stateFile().getParentFile(), stateFile().getName() + ".tmp");
            String jsonString = arr.toString();
            FileUtils.writeText(file2, jsonString);
            if (!file2.renameTo(stateFile())) { stateFile().delete(); file2.renameTo(stateFile()); }
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable failure = Results.exceptionOrNull(result);
        // A failed save is logged, not thrown, so the caller's update still stands.
        if (failure != null) Log2.log("state save failed: ", failure.getMessage(), "HttpDownloadRepository");
    }

    /* ---- HLS -------------------------------------------------------- */

    public void downloadHls(String id, DownloadControl co) {
        // The whole body is wrapped so checked exceptions leave through rethrowUnchecked.
        try {
            DownloadItem it = null;
            for (DownloadItem x : (Iterable<DownloadItem>) items.getValue()) {
                if (Equality.areEqual(x.id, id)) { it = x; break; }
            }
            if (it == null) return;
            TrackList pl;
            try {
                // The playlist is capped at 5 MB and must begin with #EXTM3U once leading
                // whitespace is removed.
                String playlistText = new String(fetchBytes(it.url, it.headers, 5 * 1024 * 1024, it.portOneGuarded), TextCharsets.UTF_8);
                if (!StringUtils.startsWith(StringUtils2.trimWhitespace(playlistText).toString(), "#EXTM3U", false))
                    throw new NonRetryableException("not an HLS playlist");
                // Master playlist → fetch the selected variant's media playlist
                String base = it.url;
                // For a master playlist the parser picks one variant; its URL becomes the base
                // that segment URLs are resolved against.
                if (StringUtils2.contains(playlistText, "#EXT-X-STREAM-INF", false)) {
                    base = HlsPlaylistParser.selectVariantUrl(playlistText, it.url);
                    playlistText = new String(fetchBytes(base, it.headers, 5 * 1024 * 1024, it.portOneGuarded), TextCharsets.UTF_8);
                }
                pl = HlsPlaylistParser.parseMediaPlaylist(playlistText, base);
            } catch (PlaylistException e) {
                String message = e.getMessage();
                throw new NonRetryableException(message == null ? "unsupported stream" : message);
            }
            // Without an end tag the playlist is a live stream, so it is refused.
            if (!pl.endList) throw new NonRetryableException("live stream \u2014 cannot be downloaded");
            int total = ((ArrayList) pl.segments).size();
            if (total == 0) throw new NonRetryableException("stream has no segments");
            // Checks the init, last segment and key URLs with the host guard up front.
            if (it.portOneGuarded) {
                String initUrl = (String) pl.initSegmentUrl;
                HlsSegment lastSegment = (HlsSegment) CollectionOps.lastOrNull((ArrayList) pl.segments);
                ArrayList serverAddrs = ArrayHelpers.nonNullArrayList(new String[]{initUrl, lastSegment != null ? lastSegment.uri : null});
                ArrayList keyUris = new ArrayList<>();
                for (Object o : (ArrayList) pl.segments) {
                    DataHolder key = ((HlsSegment) o).key;
                    String keyUri = key != null ? (String) key.uri : null;
                    if (keyUri != null) keyUris.add(keyUri);
                }
                for (Object u : CollectionOps.plusAll(serverAddrs, keyUris)) {
                    String killSwitch = (String) this.hostGuard.invoke((String) u);
                    if (killSwitch != null) throw new NonRetryableException(killSwitch);
                }
            }
            // An init segment means fragmented MP4 output; without one, the segments form a
            // transport stream.
            String ext = (String) pl.initSegmentUrl != null ? ".mp4" : ".ts";
            String finalName = it.fileName;
            // Example: "clip.m3u8" for a TS stream deletes "clip.m3u8.part" and its checkpoint,
            // then becomes a unique "clip.ts"; a name with no dot just gets the extension added.
            if (!StringUtils.endsWith(finalName, ext, true)) {
                // Container extension differs → drop stale .part/.hls and pick a new name.
                new File(this.downloadDir, finalName.concat(".part")).delete();
                new File(this.downloadDir, finalName.concat(".part.hls")).delete();
                if (StringUtils2.contains(finalName, '.')) { finalName = StringUtils2.substringBeforeLast(finalName, '.', finalName); }
                finalName = uniqueFileName(finalName.concat(ext));
                updateLocked(id, new FileNameUpdate(finalName, (byte) 7));
                saveStateSafely();
            }
            File part = new File(this.downloadDir, TextConcat.concat(finalName, ".part")); // byte file (init + segments)
            deleteIfSymlink(part);
            File ck = new File(this.downloadDir, TextConcat.concat(finalName, ".part.hls")); // progress (segments, bytes)
            IntRef portTwoRawSize1 = new IntRef();
            LongRef portOneRawSize = new LongRef();
            Object beDecisivex;
            // Any missing or malformed line leaves no checkpoint, and the download starts at
            // segment 0.
            try {
                ArrayList lines = FileUtils.readLines(ck);
                beDecisivex = new kotlin.Triple(Integer.parseInt(StringUtils2.trim((String) lines.get(0)).toString()),
                                               Long.parseLong(StringUtils2.trim((String) lines.get(1)).toString()),
                                               Integer.parseInt(StringUtils2.trim((String) lines.get(2)).toString()));
            } catch (Throwable e) {
                beDecisivex = new Failure(e);
            }
            kotlin.Triple beDecisive = (kotlin.Triple) (beDecisivex instanceof Failure ? null : beDecisivex);
            if (beDecisive != null) {
                int n = ((Number) beDecisive.getFirst()).intValue();
                long b = ((Number) beDecisive.getSecond()).longValue();
                // Resume only when the segment count matches, n lies in 1..total and the .part
                // holds at least b bytes. Example: "12", "4800000", "40" with 40 segments and a
                // 5,000,000-byte .part resumes at index 12.
                if (((Number) beDecisive.getThird()).intValue() == total && 1 <= n && n <= total && part.length() >= b) {
                    portTwoRawSize1.element = n; portOneRawSize.element = b;
                }
            }
            updateLocked(id, new HlsStartCallback(portOneRawSize, portTwoRawSize1, total, (byte) 0));
            // Keys are cached only for this run.
            HashMap keyCache = new HashMap<>();
            long t0 = System.currentTimeMillis();

            RandomAccessFile out = new RandomAccessFile(part, "rw");
            boolean stopped = false;
            try {
                // Cuts off anything written after the last checkpoint, such as a half-written
                // segment.
                out.setLength(portOneRawSize.element);
                out.seek(portOneRawSize.element);
                String initUrl = (String) pl.initSegmentUrl;
                // The init segment is fetched only for a fresh start, and its bytes count toward
                // the checkpoint.
                if (portTwoRawSize1.element == 0 && initUrl != null) {
                    byte[] initData = fetchBytes(initUrl, it.headers, 64 * 1024 * 1024, it.portOneGuarded); out.write(initData);
                    portOneRawSize.element += (long) initData.length;
                }
                long lastPersist = t0; long chunkBytes = 0L;
                while (portTwoRawSize1.element < total) {
                    if (shouldStop(id, co, part)) { stopped = true; break; }
                    HlsSegment seg = (HlsSegment) ((ArrayList) pl.segments).get(portTwoRawSize1.element);
                    byte[] data = null;
                    int attempt = 0;
                    boolean interrupted = false;
                    // Up to three attempts, waiting 1 s and then 2 s and checking the stop flags
                    // every 200 ms; permanent errors are never retried.
                    while (true) {
                        try { data = fetchBytes(seg.uri, it.headers, 64 * 1024 * 1024, it.portOneGuarded); break; }
                        catch (NonRetryableException ic) { throw ic; }
                        catch (IOException e) {
                            attempt++;
                            if (attempt >= 3) throw e;
                            long wake = attempt * 1000L + System.currentTimeMillis();
                            while (System.currentTimeMillis() < wake) {
                                if (co.finished || co.cancelled) { interrupted = true; break; }
                                Thread.sleep(200L);
                            }
                            if (interrupted) break;
                        }
                    }
                    // A stop during a wait ends the run like any other stop, keeping the
                    // checkpoint.
                    if (interrupted) { stopped = true; break; }
                    DataHolder key = seg.key;
                    if (key != null) {
                        // AES-128: keys are cached per URI; without an IV the sequence number is used.
                        String keyUri = (String) key.uri;
                        Object cached = keyCache.get(keyUri);
                        // Keys are capped at 1024 bytes and must be exactly 16.
                        if (cached == null) { cached = fetchBytes((String) key.uri, it.headers, 1024, it.portOneGuarded); keyCache.put(keyUri, cached); }
                        byte[] k = (byte[]) cached;
                        if (k.length != 16) throw new NonRetryableException("unexpected AES key length (" + k.length + ")");
                        byte[] iv = (byte[]) key.iv;
                        // The sequence number fills the last 8 bytes in big-endian order: 5 gives
                        // fifteen zero bytes then 0x05, and 258 ends with 0x01, 0x02.
                        if (iv == null) {
                            long seq = seg.sequence;
                            iv = new byte[16];
                            for (int j = 0; j < 8; j++) { iv[15 - j] = (byte) (int) (seq >>> (j << 3)); }
                        }
                        try {
                            Cipher dc = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            dc.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
                            // doFinal also strips the PKCS5 padding, so the written segment is
                            // shorter than the fetched one.
                            data = dc.doFinal(data);
                        } catch (GeneralSecurityException e) {
                            Failures.fail(Log2.concat("segment decryption failed: ", e.getMessage()));
                            data = null;
                        }
                    }
                    out.write(data);
                    long bytesNow = portOneRawSize.element += (long) data.length;
                    // The checkpoint is written only after the whole segment is on disk, so a
                    // resume never counts a partial segment.
                    writeProgressFile(ck, ++portTwoRawSize1.element, bytesNow, total);
                    chunkBytes += (long) data.length;
                    long now = System.currentTimeMillis(); long dt = now - t0;
                    int segN = portTwoRawSize1.element; long bytes = portOneRawSize.element;
                    // dt is at least 500 here, so the division is safe.
                    if (dt >= 500L) { long speed = (chunkBytes * 1000L) / dt; updateLocked(id, new HlsProgressCallback(segN, bytes, speed)); t0 = now; chunkBytes = 0L; }
                    else { updateLocked(id, new HlsSegmentCallback(segN, bytes)); }
                    if ((now - lastPersist) >= 5000L) { saveStateSafely(); lastPersist = now; }
                }
            } catch (Throwable e) { try { throw e; } finally { Closeables.closeFinally(out, e); } }
            out.close();
            if (stopped) return;
            // The checkpoint is deleted only on completion; the size is not checked, since -1 is
            // passed as the total.
            ck.delete();
            finishDownload(id, part, new File(this.downloadDir, finalName), portOneRawSize.element, -1L);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /** Opens a GET with optional Range, following up to 6 redirects by hand. */
    public HttpResponse openConnection(String url, Map<String, String> extraHeaders, long portOneRawSize, boolean portOneGuarded) throws MalformedURLException, NonRetryableException {
        // The guard runs on every hop, redirect targets included.
        int redirects = 0;
        HttpResponse r;
        while (true) {
            if (portOneGuarded) {
                String killSwitch = (String) this.hostGuard.invoke(url);
                if (killSwitch != null) throw new NonRetryableException(killSwitch);
            }
            RequestBuilder req = new RequestBuilder((byte) 8);
            req.url(url);
            // Range is sent only with a positive offset; caller headers are added after it.
            if (portOneRawSize > 0) req.header("Range", "bytes=" + portOneRawSize + "-");
            for (Map.Entry<String, String> p : extraHeaders.entrySet()) req.header(p.getKey(), p.getValue());
            // The default User-Agent is added only if the caller has no header with exactly that
            // key, since the lookup is case-sensitive.
            if (!extraHeaders.containsKey("User-Agent")) req.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) SampleBrowser/1.2");
            HttpRequest request = req.build();
            r = new HttpCall(this.client, request).execute();
            // Every non-3xx answer is returned as is, errors included, for the caller to judge.
            if (300 > r.code || r.code >= 400) return r;
            String location = HttpResponse.header(r, "Location");
            r.close();
            r = null;
            if (location == null || StringUtils2.isBlank(location)) break;
            url = new URL(new URL(url), location).toString();
            // Six redirects are followed; the seventh fails.
            if (++redirects > 6) { Failures.fail("too many redirects"); return null; }
        }
        Failures.fail("redirect without Location");
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked ones included, is
        // thrown as it is; callers write "throw rethrowUnchecked(e)" so the statement ends the
        // path.
        throw (T) thrown;
    }
}
