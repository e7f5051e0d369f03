package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The browser history (newest first, at most 500 entries), kept in files/browser_history.json,
 * the file SettingsBackup exports. Writers change `state` and call save() under `lock`.
 */
public final class BrowserListener {
    public final Object lock = new Object();
    public final File file;
    public final MutableState state;
    /** The same state, under the name the WebView clients read. */
    public final MutableState entries;

    public BrowserListener(Context context) {
        this.file = new File(context.getFilesDir(), "browser_history.json");
        this.state = StateFactory.create(load(this.file));
        this.entries = this.state;
    }

    private static List load(File file) {
        ArrayList list = new ArrayList();
        if (!file.isFile()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(FileAccess.readText(file, TextEncoding.DEFAULT));
            for (int i = 0; i < array.length() && list.size() < 500; i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(new HistoryEntry(o.optLong("time"), o.optString("url"), o.optString("title")));
                }
            }
        } catch (Exception e) {
            Log.w("BrowserHistory", "history load failed: " + e.getMessage());
        }
        return list;
    }

    /** Writes the current history to the file. */
    public final void save() {
        JSONArray array = new JSONArray();
        try {
            for (Object item : (List) this.state.getValue()) {
                HistoryEntry entry = (HistoryEntry) item;
                array.put(new JSONObject().put("time", entry.timestamp).put("url", entry.url).put("title", entry.title));
            }
            File parent = this.file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File tmp = new File(this.file.getPath() + ".tmp");
            java.nio.file.Files.write(tmp.toPath(), array.toString().getBytes(TextEncoding.DEFAULT));
            if (!tmp.renameTo(this.file)) {
                java.nio.file.Files.write(this.file.toPath(), array.toString().getBytes(TextEncoding.DEFAULT));
                tmp.delete();
            }
        } catch (Exception e) {
            Log.w("BrowserHistory", "history save failed: " + e.getMessage());
        }
    }

    /** save() under the name BrowserTask calls after clearing the history. */
    public final void publish() {
        save();
    }
}
