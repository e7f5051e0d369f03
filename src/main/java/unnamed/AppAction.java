package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import androidx.core.content.FileProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import space.garsatro.android.GarsaTroApp;

/**
 * The application's one-argument callbacks, one body per kind.
 * Kind 1: starts the activity of the given Intent; true when it could be started.
 * Kind 0: turns a file of the app's storage into a content Uri (FileProvider) that other apps may read.
 * Kind 3 (the torrent repository's onContentImported): the paused-downloads notice is brought up to date.
 * Kind 4 (the torrent repository's iptvCachePathProvider): the IPTV cache file of a source id, named
 * as IptvRepository.cacheFile names it.
 * Without an argument:
 * Kind 0 (HTTP downloads' gate, isAllowed): whether the download policy (Wi-Fi only, charging only)
 * lets downloads run now.
 * Kind 2 (HTTP downloads' stop check): true once Android's time limit stopped the downloads.
 */
public final class AppAction<R> implements Function0<R>, Function1<Object, R> {
    public final GarsaTroApp app;
    public final byte kind;

    public AppAction(GarsaTroApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                try {
                    this.app.startActivity((Intent) arg);
                    return (R) Boolean.TRUE;
                } catch (ActivityNotFoundException | SecurityException e) {
                    return (R) Boolean.FALSE;
                }
            }
            case 3: {
                this.app.updateNotification();
                return (R) kotlin.Unit.INSTANCE;
            }
            case 4: {
                String safe = ((String) arg).replaceAll("[^a-zA-Z0-9_-]", "");
                return (R) new File(this.app.getFilesDir(), "iptv_cache_" + safe + ".m3u");
            }
            case 0: {
                Uri uri = FileProvider.getUriForFile(this.app, this.app.getPackageName() + ".fileprovider", (File) arg);
                return (R) uri;
            }
            default:
                throw new IllegalStateException("AppAction kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public R invoke() {
        switch (this.kind) {
            case 0:
                return (R) Boolean.valueOf(this.app.getRepository().canDownloadNow());
            case 2:
                return (R) Boolean.valueOf(this.app.limitReached);
            default:
                throw new IllegalStateException("AppAction kind " + this.kind);
        }
    }

    /** invoke() under the name the download gate's caller uses. */
    public R isAllowed() {
        return invoke();
    }
}
