// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (renamed): fetches the emoji font and reports to the callback.
package unnamed;

import android.content.Context;

public abstract class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public MetadataLoaderCallback callback;
    /** The background executor the fetch-and-build step runs on. */
    public java.util.concurrent.ThreadPoolExecutor executor;
    /** The fetch-and-build step (FontRequestMetadataLoader.createMetadata) its creator gives it. */
    public Runnable buildStep;

    public EmojiFontLoader(Context context) {
        this.context = context;
    }

    /** Fetches the font from its provider. */
    public abstract FontFetchResult fetchFonts();

    /** FontRequestMetadataLoader.load: keeps the callback and runs the fetch-and-build step on the executor. */
    public void load(MetadataLoaderCallback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        executor.execute(buildStep);
    }

    /** Drops the callback and the loader's handler once loading ended. */
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
