// Stand-in for the Map<Long, Selection> that Compose's SelectionLayout.createSubSelections returns: each selectable's part.
package unnamed;

public final class TrackSeek extends java.util.LinkedHashMap<Long, TrackHandle> {
}
