/*
 * Keeps a list of playlist sources and the id of the active one, loaded from a JSON file at
 * construction and written back in full after each change. playlistsState and activeIdState hold
 * the raw values. refreshSourceList derives the combined PlaylistState and the active SourceConfig
 * from them and publishes both. add, edit, delete and setActive change the raw state and persist
 * while holding lock, then refresh after releasing it. Errors during load and persist are caught
 * and logged with their message.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

public final class PlaylistStore {

    public final File file;
    public final Object lock;

    public final MutableState playlistsState;
    public final ReadOnlyState playlists;

    public final MutableState activeIdState;
    public final ReadOnlyState activeId;

    public PlaylistStore(Context context) {
        this.file = new File(context.getFilesDir(), "iptv_playlists.json");
        this.lock = new Object();

        MutableState playlistsHolder = StateFactory.create(EmptyList.INSTANCE);
        this.playlistsState = playlistsHolder;
        ReadOnlyState playlistsView = new ReadOnlyState(playlistsHolder);
        this.playlists = playlistsView;

        MutableState activeIdHolder = StateFactory.create("");
        this.activeIdState = activeIdHolder;
        ReadOnlyState activeIdView = new ReadOnlyState(activeIdHolder);
        this.activeId = activeIdView;

        // Field initializers, including sourceListState and activeSourceState further down, run
        // before this body, so refreshSourceList can use them here; a missing file leaves an empty
        // list and an empty active id.
        Object result;
        try {
            if (this.file.exists()) {
                // The whole file is parsed as one object; a read or parse error jumps to the
                // catch, and the state stays at its initial empty values.
                JSONObject root = new JSONObject(FileUtils.readText(this.file, Charsets.UTF_8));
                JSONArray playlistArray = root.optJSONArray("playlists");
                if (playlistArray == null) {
                    playlistArray = new JSONArray();
                }
                ArrayList list = new ArrayList();
                int length = playlistArray.length();
                // Entries that are not JSON objects are skipped, so the loaded list can be shorter
                // than the array.
                for (int i = 0; i < length; i++) {
                    JSONObject entry = playlistArray.optJSONObject(i);
                    if (entry != null) {
                        SourceConfig playlist = parsePlaylist(entry);
                        list.add(playlist);
                    }
                }
                MutableState mutableState = this.playlistsState;
                mutableState.getClass();
                // The raw state is filled before refreshSourceList, which derives the published
                // values from it.
                mutableState.update(null, list);
                MutableState activeState = this.activeIdState;
                String active = root.optString("active", "");
                active.getClass();
                activeState.getClass();
                activeState.update(null, active);
                refreshSourceList();
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // Any load error is only logged under the PlaylistStore tag; construction still completes.
        Throwable error = Failures.exceptionOrNull(result);
        if (error != null) {
            StringConcat.log("load failed: ", error.getMessage(), "PlaylistStore");
        }
    }

    /**
     * Builds a SourceConfig from one entry and fills gaps with defaults. optString returns an
     * empty string for missing keys, and a missing "at" reads as 0. A blank name is derived from
     * the url. For example, an entry with kind "rtsp" and ct "radio" loads with kind "m3u" and
     * content type "auto".
     */
    public static SourceConfig parsePlaylist(JSONObject json) {
        String id = json.optString("id");
        id.getClass();
        String name = json.optString("name");
        if (StringUtils.isBlank(name)) {
            // Unnamed playlists fall back to the start of their URL
            String fallbackUrl = json.optString("url");
            fallbackUrl.getClass();
            name = StringUtils.take(40, fallbackUrl);
        }
        String kind = json.optString("kind");
        if (!validKinds.contains(kind)) {
            kind = null;
        }
        String resolvedKind = kind == null ? "m3u" : kind;
        String url = json.optString("url");
        url.getClass();
        String username = json.optString("username");
        username.getClass();
        String password = json.optString("password");
        password.getClass();
        String epgUrl = json.optString("epgUrl");
        epgUrl.getClass();
        String contentType = json.optString("ct");
        if (!validContentTypes.contains(contentType)) {
            contentType = null;
        }
        return new SourceConfig(id, name, resolvedKind, url, username, password, epgUrl, contentType == null ? "auto" : contentType, json.optLong("at"));
    }

    /**
     * Writes the same keys parsePlaylist reads, with the content type under "ct" and the added
     * time under "at".
     */
    public static JSONObject toJson(SourceConfig p) throws JSONException {
        return new JSONObject().put("id", p.id).put("name", p.name).put("kind", p.kind).put("url", p.url).put("username", p.username).put("password", p.password).put("epgUrl", p.epgUrl).put("ct", p.contentType).put("at", p.addedAt);
    }

    /**
     * Linear search for the first source whose id equals the active id; it returns null when none
     * matches, for example after an unknown id was set active.
     */
    public final SourceConfig getActivePlaylist() {
        Object next;
        Iterator it = ((Iterable) this.playlistsState.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Equality.areEqual(((SourceConfig) next).id, this.activeIdState.getValue())) {
                break;
            }
        }
        return (SourceConfig) next;
    }

    /**
     * Serializes the whole list and the active id; the mutators call it while holding lock.
     */
    public final void persist() {
        File file = this.file;
        Object result;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (SourceConfig playlistSource : (Iterable<SourceConfig>) this.playlistsState.getValue()) {
                jsonArray.put(toJson(playlistSource));
            }
            JSONObject content = jsonObject.put("playlists", jsonArray).put("active", this.activeIdState.getValue());
            // Write to a temporary file first, then move it over the store file
            File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
            String string = content.toString();
            string.getClass();
            FileUtils.writeText(tempFile, string);
            // When the first rename fails, the existing file is deleted and the rename is tried
            // once more.
            if (!tempFile.renameTo(file)) {
                file.delete();
                tempFile.renameTo(file);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable error = Failures.exceptionOrNull(result);
        if (error != null) {
            StringConcat.log("persist failed: ", error.getMessage(), "PlaylistStore");
        }
    }

    /**
     * Accepted kind values; parsePlaylist loads any other kind as "m3u".
     */
    public static final Set validKinds = Sets.setOf(new String[]{"m3u", "xtream", "local"});
    /**
     * Accepted content types; parsePlaylist loads any other value as "auto".
     */
    public static final Set validContentTypes = Sets.setOf(new String[]{"auto", "live", "vod"});

    /** The list and the active id together, published by refreshSourceList. */
    public final MutableState sourceListState = StateFactory.create(new PlaylistState(EmptyList.INSTANCE, ""));
    /**
     * Read-only view over sourceListState.
     */
    public final ReadOnlyState<PlaylistState> state = new ReadOnlyState<>(sourceListState);
    /** The active source, or null; published by refreshSourceList. */
    public final MutableState activeSourceState = StateFactory.create(null);
    /**
     * Read-only view over activeSourceState.
     */
    public final ReadOnlyState<SourceConfig> active = new ReadOnlyState<>(activeSourceState);

    /** The active source now, or null. */
    public final SourceConfig active_value() {
        // Computed from the raw state rather than the published value, so it already reflects a
        // change before refreshSourceList has run.
        return getActivePlaylist();
    }

    /** Publishes the current list and active source to state and active. */
    public final void refreshSourceList() {
        // Each published value reads the raw state as it is at the time of the call, so a later
        // refresh overwrites an earlier one.
        sourceListState.update(null, new PlaylistState((java.util.List) playlistsState.getValue(), (String) activeIdState.getValue()));
        activeSourceState.update(null, getActivePlaylist());
    }

    /** Adds a source at the end of the list. */
    public final void add(SourceConfig source) {
        // Holding lock across the read-modify-write and persist keeps the four mutators from
        // losing each other's changes or writing the file out of order.
        synchronized (lock) {
            // Ids are not checked for duplicates; adding an existing id gives two entries, edit
            // then replaces both, and getActivePlaylist returns the first.
            playlistsState.update(null, CollectionOps.plus((java.util.Collection) playlistsState.getValue(), source));
            persist();
        }
        refreshSourceList();
    }

    /** Replaces the source that has the same id. */
    public final void edit(SourceConfig source) {
        synchronized (lock) {
            ArrayList list = new ArrayList();
            for (Object old : (Iterable) playlistsState.getValue()) {
                // Matching sources are replaced in place so order is kept; if no id matches, the
                // list is unchanged but still persisted.
                list.add(Equality.areEqual(((SourceConfig) old).id, source.id) ? source : old);
            }
            playlistsState.update(null, list);
            persist();
        }
        refreshSourceList();
    }

    /** Removes the source with this id; if it was active, no source stays active. */
    public final void delete(String id) {
        synchronized (lock) {
            ArrayList list = new ArrayList();
            for (Object old : (Iterable) playlistsState.getValue()) {
                if (!Equality.areEqual(((SourceConfig) old).id, id)) {
                    list.add(old);
                }
            }
            playlistsState.update(null, list);
            // The active id is cleared only when the deleted source was the active one.
            if (Equality.areEqual(activeIdState.getValue(), id)) {
                activeIdState.update(null, "");
            }
            persist();
        }
        // Publishing happens after the lock is released, so another mutation may run in between;
        // each refresh reads the latest raw state.
        refreshSourceList();
    }

    /** Makes the source with this id the active one. */
    public final void setActive(String id) {
        synchronized (lock) {
            // The id is not checked against the list; an unknown id is stored and persisted, and
            // active then publishes null.
            activeIdState.update(null, id);
            persist();
        }
        refreshSourceList();
    }
}
