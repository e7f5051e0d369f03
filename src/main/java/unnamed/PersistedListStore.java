/*
 * Keeps one JSON-backed list in the app's files directory and exposes it as observable state. The
 * constructor picks the file and entry type from mode, starts from an empty list, and replaces it
 * with the parsed entries if the file exists. persist serialises the current state back into that
 * file through a temporary file, and toggleFavorite edits the favorites list under lock and then
 * persists. Load and persist errors never propagate: the SAF branches log them under the
 * SafRootsStore tag, while the favorites branches drop them silently.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

// Mode 1 keeps the SAF roots list; any other mode keeps the IPTV favorites list.
public final class PersistedListStore {
    /**
     * Branch selector read twice: the constructor treats 1 as SAF roots and anything else as
     * favorites, while persist treats 0 as favorites and anything else as SAF roots.
     */
    public final byte mode;
    public final File file;
    /**
     * Monitor for the read-modify-write in toggleFavorite; persist takes no lock of its own.
     */
    public final Object lock;
    /**
     * Current list, starting empty; updates hand it a whole new list rather than editing the old
     * one.
     */
    public final MutableState state;
    /**
     * Read-only wrapper around state for consumers that must not change the list.
     */
    public final ReadOnlyState flow;

    public PersistedListStore(Context context, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.file = new File(context.getFilesDir(), "commander_saf_roots.json");
                this.lock = new Object();
                this.state = StateFactory.create(kotlin.collections.CollectionsKt.emptyList());
                this.flow = new ReadOnlyState(this.state);
                Object result;
                try {
                    // A missing file keeps the empty starting list; nothing is created on disk
                    // here.
                    if (this.file.exists()) {
                        String text = FileUtils.readText(this.file, kotlin.text.Charsets.UTF_8);
                        JSONArray jSONArray = new JSONArray(text);
                        ArrayList<SafFolder> list = new ArrayList<SafFolder>();
                        int n = jSONArray.length();
                        for (int i = 0; i < n; ++i) {
                            JSONObject o = jSONArray.optJSONObject(i);
                            if (o == null) continue;
                            String uri = o.optString("uri");
                            if (!StringUtils.startsWith(uri, "content://", false)) continue;
                            String name = o.optString("name");
                            // optLong yields 0 when "at" is absent.
                            long l2 = o.optLong("at");
                            list.add(new SafFolder(l2, uri, name));
                        }
                        this.state.h(null, list);
                    }
                    result = UnitValue.INSTANCE;
                }
                catch (Throwable th) {
                    result = new RunCatchingFailure(th);
                }
                // Only a captured failure is logged; e.g. malformed JSON makes the JSONArray
                // constructor throw, and the store keeps its empty list.
                Throwable throwable = Failures.errorOf(result);
                if (throwable == null) break;
                LogHelper.log("load failed: ", throwable.getMessage(), "SafRootsStore");
                break;
            }
            default: {
                this.file = new File(context.getFilesDir(), "iptv_favorites.json");
                this.lock = new Object();
                this.state = StateFactory.create(kotlin.collections.CollectionsKt.emptyList());
                this.flow = new ReadOnlyState(this.state);
                try {
                    if (this.file.exists()) {
                        String text = FileUtils.readText(this.file, kotlin.text.Charsets.UTF_8);
                        JSONArray jSONArray = new JSONArray(text);
                        int n = jSONArray.length();
                        // Pre-sized to the array length, though skipped elements leave it shorter.
                        ArrayList<FavoriteEntry> list = new ArrayList<FavoriteEntry>(n);
                        int n2 = jSONArray.length();
                        for (int i = 0; i < n2; ++i) {
                            JSONObject o = jSONArray.optJSONObject(i);
                            if (o == null) continue;
                            String url = o.optString("url");
                            if (StringUtils2.isBlank(url)) continue;
                            String name = o.optString("name");
                            // An entry with a url but a blank or missing name uses the url as its
                            // name.
                            if (StringUtils2.isBlank(name)) {
                                name = url;
                            }
                            String group = o.optString("group");
                            String logo = o.optString("logo");
                            String ua = o.optString("ua");
                            long l2 = o.optLong("at");
                            list.add(new FavoriteEntry(url, name, group, logo, ua, l2));
                        }
                        this.state.h(null, list);
                    }
                }
                catch (Throwable throwable) {
                }
                // Any read or parse error in this branch is ignored without logging, leaving the
                // empty list.
                break;
            }
        }
    }

    /**
     * Rebuilds the whole JSON array from the current state on each call; nothing is appended
     * incrementally.
     */
    public final void persist() {
        switch (this.mode) {
            case 0: {
                try {
                    MutableState mutableState = this.state;
                    JSONArray jSONArray = new JSONArray();
                    Iterable iterable = (Iterable)mutableState.getValue();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        FavoriteEntry favoriteEntry = (FavoriteEntry)iterator.next();
                        // Keys mirror the ones the constructor reads, with userAgent saved as "ua"
                        // and addedAt as "at", so a written file loads back.
                        JSONObject jSONObject = new JSONObject().put("url", favoriteEntry.url).put("name", favoriteEntry.name).put("group", favoriteEntry.group).put("logo", favoriteEntry.logo).put("ua", favoriteEntry.userAgent).put("at", favoriteEntry.addedAt);
                        jSONArray.put((Object)jSONObject);
                    }
                    // Write to a temporary file first, then move it over the real one.
                    File file = new File(this.file.getParentFile(), this.file.getName() + ".tmp");
                    String string = jSONArray.toString();
                    FileUtils.writeText(file, (String)string);
                    // File.renameTo can fail when the target exists on some platforms; the old
                    // file is then deleted and the rename tried again, with the retry's result
                    // ignored.
                    if (file.renameTo(this.file)) break;
                    this.file.delete();
                    file.renameTo(this.file);
                    break;
                }
                catch (Throwable throwable) {
                }
                // Favorites persist errors are swallowed without logging.
                break;
            }
            default: {
                Object object;
                try {
                    MutableState mutableState = this.state;
                    JSONArray jSONArray = new JSONArray();
                    Iterable iterable = (Iterable)mutableState.getValue();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        SafFolder safFolder = (SafFolder)iterator.next();
                        // Writes uri, name and at, the same keys the SAF load path reads.
                        JSONObject jSONObject = new JSONObject().put("uri", safFolder.uri).put("name", safFolder.name).put("at", safFolder.addedAt);
                        jSONArray.put((Object)jSONObject);
                    }
                    File file = new File(this.file.getParentFile(), this.file.getName() + ".tmp");
                    String string = jSONArray.toString();
                    FileUtils.writeText(file, (String)string);
                    if (!file.renameTo(this.file)) {
                        this.file.delete();
                        file.renameTo(this.file);
                    }
                    object = UnitValue.INSTANCE;
                }
                catch (Throwable throwable) {
                    object = new RunCatchingFailure(throwable);
                }
                // Persist failures for this branch are logged under the SafRootsStore tag.
                Throwable throwable = Failures.errorOf(object);
                if (throwable == null) break;
                LogHelper.log("persist failed: ", throwable.getMessage(), "SafRootsStore");
                break;
            }
        }
    }

    // Removes the channel if it is already stored, otherwise adds it at the front.
    public final void toggleFavorite(Channel channel) {
        // Holding the lock across read, filter, update and persist keeps two concurrent toggles
        // from overwriting each other's list.
        Object object = this.lock;
        synchronized (object) {
            MutableState mutableState = this.state;
            Iterable iterable = (Iterable)mutableState.getValue();
            ArrayList collection = new ArrayList();
            for (Object t : iterable) {
                if (Intrinsics.areEqual(((FavoriteEntry)t).url, channel.url)) continue;
                collection.add(t);
            }
            // The size shrinks only when a matching url was present, and every entry with that url
            // is dropped together; e.g. 3 entries with one match leave 2 and the channel is
            // removed, while 3 with no match stay 3.
            boolean bl = collection.size() != ((List)mutableState.getValue()).size();
            List updated = collection;
            if (!bl) {
                // The new entry is stamped with System.currentTimeMillis and placed ahead of the
                // unchanged entries.
                updated = CollectionOps.concat(sk.f0(new FavoriteEntry(channel.url, channel.name, channel.group, channel.logo, channel.userAgent, System.currentTimeMillis())), collection);
            }
            this.state.h(null, updated);
            // Persisting inside the lock keeps file writes in the same order as state updates.
            this.persist();
        }
    }
}
