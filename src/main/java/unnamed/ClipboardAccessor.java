package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * Resolves the clipboard service from its Context on first use and keeps it.
 */
public final class ClipboardAccessor implements Lookup {
    public ClipboardManager clipboardManager;
    public final Context context;

    // Looks up the system clipboard service once and caches it
    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            Object systemService = this.context.getSystemService("clipboard");
            // getClass throws if the service is absent, so null is never cached.
            systemService.getClass();
            clipboardManager = (ClipboardManager) systemService;
            this.clipboardManager = clipboardManager;
        }
        return clipboardManager;
    }

    /** setClipEntry: the entry becomes the system clipboard's primary clip. */
    public final void put(ClipEntry entry) {
        getClipboardManager().setPrimaryClip(entry.clipData);
    }

    public ClipboardAccessor(Context context) {
        this.context = context;
    }
}
