package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import androidx.core.content.FileProvider;

import kotlin.jvm.functions.Function1;

import space.garsatro.android.GarsaTroApp;

/**
 * The application's one-argument callbacks, one body per kind.
 * Kind 1: starts the activity of the given Intent; true when it could be started.
 * Kind 5: turns a file of the app's storage into a content Uri (FileProvider) that other apps may read.
 */
public final class AppAction<R> implements Function1<Object, R> {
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
            case 5: {
                Uri uri = FileProvider.getUriForFile(this.app, this.app.getPackageName() + ".fileprovider", (File) arg);
                return (R) uri;
            }
            default:
                throw new IllegalStateException("AppAction kind " + this.kind);
        }
    }
}
