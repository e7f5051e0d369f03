/*
 * Downloads an EPG guide from a URL into a per-URL file under the app's files directory, parses it
 * with EpgParser and publishes it through guideState. requestGuide starts a new generation by
 * bumping requestCounter, then launches GuideRefreshTask on scope with a CachedConnection that
 * carries that number. onFetchFailed, commitGuide and cancelRequest check it with isCurrent and
 * ignore superseded requests. lock guards activeRequest, loadedUrl and guide replacement. The live
 * HttpURLConnection is kept on the request so that a newer call can disconnect it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/**
 * Keeps one guide in memory and confines all HTTP transfer state to a single
 * active request instance.
 */
public final class EpgRepository {

    public final Context context;
    /**
     * Returns the current time in milliseconds as a Number; it is compared with file timestamps
     * for cache age and pruning.
     */
    public final Thunk clock;
    /**
     * Starts empty; commitGuide replaces it only with non-empty guides, and a URL change resets it
     * to empty.
     */
    public final MutableState guideState = StateFactory.mutableStateOf(new GuideData());
    public final ReadOnlyState guideFlow = new ReadOnlyState(guideState);
    /** Last requested URL. */
    public final MutableState urlState = StateFactory.mutableStateOf("");
    public final MutableState loadingState = StateFactory.mutableStateOf(Boolean.FALSE);

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    public final CoroutineScope scope = ScopeKt.createScope(
            ComposeHelpers.prependContextElement(
                    SupervisorKt.SupervisorJob(null),
                    WorkDispatcher.INSTANCE
            )
    );
    /**
     * Generation number: each CachedConnection takes its id from it, and an id that no longer
     * matches marks a superseded request.
     */
    public final AtomicLong requestCounter = new AtomicLong(0);

    /** Guards activeRequest, loadedUrl and the guide state. */
    public final Object lock = new Object();

    /**
     * The in-flight request, or null when none runs; it is read without the lock only for a
     * repeated URL.
     */
    public volatile CachedConnection activeRequest;
    public volatile String loadedUrl = "";
    public volatile String failedUrl = "";
    public volatile long failedAt;

    public EpgRepository(Context context) {
        WallClock wallClock = WallClock.INSTANCE;
        this.context = context;
        this.clock = wallClock;
    }

    /**
     * Switches to the guide at {@code epgUrl}; a repeated call for the same URL
     * does not restart a running download.
     */
    public final void requestGuide(String epgUrl) {
        String url = epgUrl;
        boolean sameUrl = Equality.areEqual(urlState.getValue(), url);
        // Nothing to do for the same URL when it is blank or its guide is already loaded.
        if (sameUrl && (StringUtils2.isBlank(url) || Equality.areEqual(loadedUrl, url))) return;
        urlState.updateState(null, url);
        // A repeated URL keeps the generation so that a running request stays current; a new URL
        // increments it, which makes every older request stale.
        long sequence = sameUrl ? requestCounter.get() : requestCounter.incrementAndGet();
        CachedConnection stale;
        if (!sameUrl) {
            synchronized (lock) {
                stale = activeRequest;
                activeRequest = null;
                loadedUrl = "";
                guideState.updateState(null, new GuideData());
            }
        } else {
            stale = activeRequest;
        }
        // Disconnecting after the lock is released tears down the superseded transfer, whose later
        // results isCurrent will reject.
        if (!sameUrl && stale != null) {
            HttpURLConnection connection = stale.connection;
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (StringUtils2.isBlank(url)) {
            loadingState.updateState(null, Boolean.FALSE);
            return;
        }
        // A running request for this URL is kept; without one, a new request starts under the
        // unchanged generation.
        if (sameUrl && stale != null) return;
        CachedConnection activeRequest = new CachedConnection(sequence, url);
        synchronized (lock) {
            // A concurrent call with another URL may have advanced the counter since sequence was
            // read; this request is then dropped so that only the newest one is installed.
            if (requestCounter.get() != sequence) return;
            this.activeRequest = activeRequest;
        }
        CoroutinesKt.launch(scope, null, null, new GuideRefreshTask(this, activeRequest, null, (byte) 5), 3);
    }

    public final void onFetchFailed(
            CachedConnection request,
            String reason,
            boolean loadCache
    ) throws NoSuchAlgorithmException {
        if (!isCurrent(request)) return;
        failedUrl = request.url;
        failedAt = ((Number) clock.invoke()).longValue();
        ContextRestorer.logWarning("EPG fetch failed: ", reason, "EPGRepository");
        // Long.MAX_VALUE lets a cached file of any age stand in for the failed download.
        if (loadCache) {
            loadFromCache(request, Long.MAX_VALUE);
        }
    }

    public final boolean commitGuide(
            CachedConnection request,
            GuideData guide
    ) {
        synchronized (lock) {
            if (!isCurrent(request)) return false;
            // An empty guide leaves the shown guide and loadedUrl unchanged, yet the current
            // request still gets true.
            if (guide.entries.size() > 0) {
                guideState.updateState(null, guide);
                loadedUrl = request.url;
            }
            return true;
        }
    }

    public final boolean isCurrent(CachedConnection request) {
        return requestCounter.get() == request.id;
    }

    public final boolean loadFromCache(
            CachedConnection request,
            long maxAgeMillis
    ) throws NoSuchAlgorithmException {
        boolean alreadyLoaded;
        synchronized (lock) {
            alreadyLoaded = Equality.areEqual(loadedUrl, request.url);
        }
        if (alreadyLoaded) return true;
        File file = cacheFile(request.url);
        if (!file.isFile()) return false;
        long age = ((Number) clock.invoke()).longValue() - file.lastModified();
        // A negative age means the file's timestamp is ahead of the clock. Example: clock 10000000
        // and lastModified 9000000 give age 1000000, which is accepted for maxAgeMillis 3600000.
        if (age < 0L || age > maxAgeMillis) return false;
        Object result;
        try {
            FileReader reader = new FileReader(file);
            try {
                SimpleDateFormat simpleDateFormat = EpgParser.UTC_FORMAT;
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                // Namespace processing is turned off where the parser supports that feature; a
                // parser that rejects it is used as it is.
                try {
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                } catch (Throwable ignored) {
                    // ignored when unsupported
                }
                parser.setInput(reader);
                result = EpgParser.parseGuide(parser);
            } catch (Throwable th) {
                // Closes the reader with the original throwable attached before rethrowing. The
                // outer catch turns any failure, including one from close, into a FailedResult.
                try {
                    throw th;
                } catch (Throwable th2) {
                    Closeables.closeFinally(reader, th);
                    throw th2;
                }
            }
            reader.close();
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        Throwable error = Failures.exceptionOrNull(result);
        if (error != null) {
            ContextRestorer.logWarning("EPG cache unreadable: ", error.getMessage(), "EPGRepository");
        } else {
            GuideData guide = (GuideData) result;
            if (guide.entries.size() != 0) {
                return commitGuide(request, guide);
            }
        }
        return false;
    }

    public final void cancelRequest(CachedConnection request) {
        synchronized (lock) {
            // Only the current request may clear activeRequest and the loading flag, so a late
            // cancel of an old request cannot stop a newer request's indicator.
            if (!isCurrent(request)) return;
            activeRequest = null;
            loadingState.updateState(null, Boolean.FALSE);
        }
    }

    /**
     * Deletes cached guides beside {@code current} that are no longer kept, the
     * legacy epg_cache.xml and leftovers older than an hour.
     */
    public final void pruneCache(File current) {
        File dir = current.getParentFile();
        if (dir == null) return;
        // The order from ValueComparator decides which cache files survive, because
        // CollectionOps.tail with 2 picks the files to delete from the non-current ones.
        File[] guideFiles = dir.listFiles(new CacheFileFilter((byte) 0));
        Iterable sorted = guideFiles != null ? ByteArrays.sortedWith(guideFiles, new ValueComparator((byte) 14)) : null;
        Iterable candidates = sorted == null ? EmptyItems.INSTANCE : sorted;
        ArrayList others = new ArrayList<>();
        for (Object file : candidates) {
            if (!Equality.areEqual((File) file, current)) {
                others.add(file);
            }
        }
        Iterator it = CollectionOps.tail(others, 2).iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
        new File(dir, "epg_cache.xml").delete();

        File[] listFiles = dir.listFiles(new CacheFileFilter((byte) 1));
        if (listFiles != null) {
            ArrayList stale = new ArrayList<>();
            for (File file : listFiles) {
                // 3600000 ms is one hour; the clock is read again for each file.
                if (((Number) clock.invoke()).longValue() - file.lastModified() > 3600000L) {
                    stale.add(file);
                }
            }
            int size = stale.size();
            for (int i = 0; i < size; i++) {
                ((File) stale.get(i)).delete();
            }
        }
    }

    public final File cacheFile(String url) throws NoSuchAlgorithmException {
        // The file name comes from the SHA-256 digest of the URL: the digest is joined into a
        // string, its last 24 characters are kept and wrapped as epg_<chars>.xml, so one URL
        // always maps to the same file.
        return new File(context.getFilesDir(), ContextRestorer.concat("epg_", StringUtils2.takeLast(24, ByteArrays.joinToString(MessageDigest.getInstance("SHA-256").digest(url.getBytes(TextEncodings.DEFAULT)), "", new UriResolver((byte) 12), 30)), ".xml"));
    }

    public final void downloadTo(CachedConnection request, File target) throws IOException {
        URLConnection opened = new URL(request.url).openConnection();
        HttpURLConnection connection = (HttpURLConnection) opened;
        // Storing the connection lets requestGuide disconnect it when a newer URL arrives.
        request.connection = connection;
        InputStream body;
        try {
            URLConnection urlConnection = connection;
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.4");
            if (connection.getResponseCode() != 200) {
                throw new IOException("EPG HTTP " + connection.getResponseCode());
            }
            // This check comes after the response code, so a request superseded during connect
            // stops before any body is copied.
            if (!isCurrent(request)) throw new IOException("superseded");
            body = connection.getInputStream();
        } catch (Throwable th) {
            // Any failure before the body opens clears the stored connection and disconnects it
            // before rethrowing.
            request.connection = null;
            connection.disconnect();
            throw th;
        }
        try {
            try {
                FileOutputStream out = new FileOutputStream(target);
                try {
                    // Copies in 64 KiB chunks; 268435456 bytes is 256 MiB, and going past it
                    // aborts with an IOException.
                    byte[] buffer = new byte[65536];
                    long total = 0;
                    while (true) {
                        int n = body.read(buffer);
                        if (n < 0) break;
                        total += (long) n;
                        if (total > 268435456L) throw new IOException("guide larger than 256 MB");
                        out.write(buffer, 0, n);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        Closeables.closeFinally(out, th);
                        throw th2;
                    }
                }
                out.close();
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    Closeables.closeFinally(body, th3);
                    throw th4;
                }
            }
            body.close();
        } finally {
            // Runs on success and failure alike, so the request holds no connection once this
            // method ends.
            request.connection = null;
            connection.disconnect();
        }
    }
}
