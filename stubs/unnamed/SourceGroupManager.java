// Stand-in for media3 HLS content steering: the playlist tracker's pathway state (renamed): variants and renditions with their URI per pathway, known pathway ids, and the loaders by URI.
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SourceGroupManager {
    public boolean prepared;
    /** Pathway ids whose URIs are known. */
    public final HashSet knownIds = new HashSet();
    /** Pathway ids still waiting for their playlists. */
    public final HashSet pendingIds = new HashSet();
    /** The variants (SourceEntry), each with its URI per pathway. */
    public ImmutableList entries = TrackGroupArrayInput.EMPTY;
    /** The video, audio and subtitle renditions (SourceEntry). */
    public final List firstGroups = new ArrayList();
    public final List secondGroups = new ArrayList();
    public final List thirdGroups = new ArrayList();
    /** The last steering state. */
    public Object currentState;
    /** A ContextHolder whose content is the LoaderRegistry. */
    public ContextHolder listenerHolder;
    /** The position the last refresh was asked for (C.TIME_UNSET for the live edge). */
    public long refreshPositionUs;

    /** Refreshes the pathway choice from currentState at the given position. */
    public void refresh(long positionUs) {
        this.refreshPositionUs = positionUs;
    }

    /** The URI of a cloned pathway: the parent's URI with the clone's host. */
    public static Uri.Builder buildUri(Uri parentUri, LinkInfo info) {
        Uri.Builder builder = parentUri.buildUpon();
        if (info.host != null) {
            builder.encodedAuthority(info.host);
        }
        return builder;
    }

    /** Gives every entry of groups a URI for the clone's pathway, collecting each new URI with the one it replaces. */
    public static void remap(GroupLink link, List groups, ListBuilder newUris, ListBuilder oldUris) {
        for (Object item : groups) {
            SourceEntry entry = (SourceEntry) item;
            Uri oldUri = (Uri) entry.urisById.get(link.parentId);
            if (oldUri == null) continue;
            Uri newUri = link.info.overrides.containsKey(entry.descriptor.id)
                    ? (Uri) link.info.overrides.get(entry.descriptor.id) : buildUri(oldUri, link.info).build();
            entry.urisById.put(link.childId, newUri);
            newUris.add(newUri);
            oldUris.add(oldUri);
        }
    }
}
