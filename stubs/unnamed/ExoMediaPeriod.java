// Stand-in for media3's ProgressiveMediaPeriod (renamed): the period of a progressive source, what it reads from (URI, data source, extractor adapter) and its sample queues, one per track once prepared; released through its loader.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExoMediaPeriod implements MediaPeriod {
    /** The extra request headers of the period's loads: none (the stand-in asks for no ICY metadata). */
    public static final Map<String, String> defaults = Collections.emptyMap();

    public final Uri uri;
    public final ByteSource dataSource;
    public final BundledExtractorsAdapter extractor;
    public final DrmSessionManager drmSessionManager;
    public final LoadDispatcher eventDispatcher;
    public final Allocator loadErrorHandlingPolicy;
    public final LoadDispatcher drmEventDispatcher;
    public final ExoMediaSourceImpl listener;
    public final Allocator allocator;
    public final Format format;
    public final long startUs;
    public final String customCacheKey;
    /** media3's Loader: the thread the period's loads run on. */
    public final Loader loadErrorPolicy = new Loader();
    public final Handler handler;
    /** The MediaPeriod.Callback given by prepare. */
    public Object callback;
    public boolean prepared;
    public boolean released;
    /** One per track, once prepared. */
    public ExoStream[] streams = new ExoStream[0];

    public ExoMediaPeriod(Uri uri, ByteSource dataSource, BundledExtractorsAdapter extractor, DrmSessionManager drmSessionManager,
            LoadDispatcher eventDispatcher, Allocator loadErrorHandlingPolicy, LoadDispatcher drmEventDispatcher, ExoMediaSourceImpl listener,
            Allocator allocator, Format format, long startUs, String customCacheKey) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractor = extractor;
        this.drmSessionManager = drmSessionManager;
        this.eventDispatcher = eventDispatcher;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.drmEventDispatcher = drmEventDispatcher;
        this.listener = listener;
        this.allocator = allocator;
        this.format = format;
        this.startUs = startUs;
        this.customCacheKey = customCacheKey;
        this.handler = new Handler(Looper.myLooper());
    }

    /** onLoaderReleased: the sample queues go with the loader. */
    public void onLoaderReleased() {
        for (ExoStream stream : streams) {
            stream.release();
        }
    }

    /** media3's Loader (renamed, held under the period's loadErrorPolicy): one load thread; release runs the period's release on it and stops it. */
    public static final class Loader {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void release(ExoMediaPeriod callback) {
            executor.execute(callback::onLoaderReleased);
            executor.shutdown();
        }
    }
}
