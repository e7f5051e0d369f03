// Stand-in for androidx.core.content.FileProvider (can't be had): builds the content Uri of a file in the app's storage.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    /**
     * content://AUTHORITY/ROOT/RELATIVE_PATH, ROOT naming the app folder that holds the file
     * ("files", "cache" or "external_files"), as FileProvider's SimplePathStrategy does.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String[] names = {"files", "cache", "external_files"};
        File[] roots = {context.getFilesDir(), context.getCacheDir(), context.getExternalFilesDir(null)};
        for (int i = 0; i < roots.length; i++) {
            if (roots[i] == null) continue;
            String root;
            try {
                root = roots[i].getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if (path.equals(root) || path.startsWith(root + "/")) {
                String relative = path.substring(root.length());
                if (relative.startsWith("/")) relative = relative.substring(1);
                return new Uri.Builder().scheme("content").authority(authority)
                        .encodedPath(Uri.encode(names[i]) + "/" + Uri.encode(relative, "/")).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }
}
