// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig load callback (renamed): passes the result on, then shuts the loader's executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback implements MetadataLoaderCallback {
    public final MetadataLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(MetadataLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadataRepo repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            callback.onError(error);
        } finally {
            executor.shutdown();
        }
    }
}
