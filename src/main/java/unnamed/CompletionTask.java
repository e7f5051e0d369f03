package unnamed;

import android.util.Log;

import java.io.File;

/**
 * Work run once a download is complete, one body per kind.
 * Kind 20: copies a finished HTTP download (target: the DownloadManager, file: the finished file)
 * into the user's folder; a failed copy is told through the manager's status text.
 */
public final class CompletionTask implements Runnable {
    public final Object target;
    public final Object file;
    public final byte kind;

    public CompletionTask(Object target, Object file, byte kind) {
        this.target = target;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 20: {
                DownloadManager manager = (DownloadManager) this.target;
                File f = (File) this.file;
                try {
                    DocumentExporter.export(manager.app, f);
                } catch (Throwable e) {
                    Log.w("HttpDownloadRepository", "copy to the user's folder failed: " + e);
                    manager.statusCallback.invoke(String.format(LocalizedStrings.current().couldNotCopyFile(), f.getName()));
                }
                return;
            }
            default:
                throw new IllegalStateException("CompletionTask kind " + this.kind);
        }
    }
}
