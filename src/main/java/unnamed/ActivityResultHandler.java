package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import space.garsatro.android.MainActivity;

/**
 * MainActivity's activity-result callbacks, one body per kind.
 * Kind 20 (fileLauncher): the document the user picked is imported as a .torrent file; a
 * cancelled pick (null) does nothing.
 */
public final class ActivityResultHandler implements Function1<Object, Object> {
    public final MainActivity activity;
    public final byte kind;

    public ActivityResultHandler(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        switch (this.kind) {
            case 20:
                if (result instanceof Uri) {
                    this.activity.getRepository().importTorrentUri((Uri) result);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActivityResultHandler kind " + this.kind);
        }
    }
}
