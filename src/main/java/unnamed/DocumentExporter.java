package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Copies finished downloads out of the app's storage: into the folder the user picked
 * (custom_save_dir_uri, a document tree), else into the public Downloads folder (MediaStore,
 * API 29 and later). The file stays in the app either way.
 */
public final class DocumentExporter {
    /** Copies running now. */
    public static final AtomicInteger activeCopies = new AtomicInteger();

    private DocumentExporter() {
    }

    /** Runs the copy task on its own daemon thread, counted in activeCopies while it runs. */
    public static void startExport(Runnable task) {
        activeCopies.incrementAndGet();
        Thread t = new Thread(() -> {
            try {
                task.run();
            } finally {
                activeCopies.decrementAndGet();
            }
        }, "export");
        t.setDaemon(true);
        t.start();
    }

    /** Copies file into the user's folder; returns false when there is nowhere to copy to (below API 29 without a folder). */
    public static boolean export(Context context, File file) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        if (mime == null) mime = "application/octet-stream";
        String tree = new ContentStore(context).read().customSaveDirUri;
        Uri target;
        boolean mediaStore = false;
        if (tree != null && !tree.isEmpty()) {
            Uri treeUri = Uri.parse(tree);
            Uri dir = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            target = DocumentsContract.createDocument(resolver, dir, mime, file.getName());
        } else if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            mediaStore = true;
        } else {
            return false;
        }
        if (target == null) throw new IOException("could not create " + file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
            if (out == null) throw new IOException("could not open " + target);
            StateFactory.copy(in, out);
        } catch (IOException | RuntimeException e) {
            try {
                if (mediaStore) resolver.delete(target, null, null);
                else DocumentsContract.deleteDocument(resolver, target);
            } catch (Exception ignored) {
            }
            throw e;
        }
        if (mediaStore) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(target, done, null, null);
        }
        return true;
    }
}
