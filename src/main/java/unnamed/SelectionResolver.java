/*
 * Works out a TrackHandle, meaning a start, an end and a crossed flag, for a MediaTrack according
 * to mode. Modes 1 and 2 delegate to Geometry with a fixed boundary, and mode 0 spans from the
 * seek table's start to the handler's end. Any other mode moves one edge of the previous
 * selection, and when the result ends up collapsed, it nudges the moved edge by one step using
 * StateFactory's offset helpers.
 */
package unnamed;

/** Builds a selection for the configured mode, or adjusts the previous selection. */
public final class SelectionResolver {
    public static final int DEFAULT_MODE = 0;

    public final byte mode;

    public SelectionResolver(byte mode) {
        this.mode = mode;
    }

    public final TrackHandle resolve(MediaTrack t) {
        switch (this.mode) {
            case 1:
                return Geometry.adjustToBoundary(t, AppStrings.DEFAULT_BOUNDARY);
            case 2:
                return Geometry.adjustToBoundary(t, AppStrings.ALTERNATE_BOUNDARY);
            case 0:
                // In mode 0 the handle is crossed only when the config is CROSSED.
                return new TrackHandle(
                    t.getSeekTable().anchorAt(t.getSeekTable().startOffset),
                    t.getHandler().anchorAt(t.getHandler().endOffset),
                    t.getConfig() == TrackIndex.CROSSED
                );
        }

        // Without a previous selection, the non-preset modes fall back to the default boundary.
        TrackHandle sel = t.getTable();
        if (sel == null) {
            return Geometry.adjustToBoundary(t, AppStrings.DEFAULT_BOUNDARY);
        }

        EndPoint anchor = sel.end;
        EndPoint focus = sel.start;
        EndPoint mover;
        EndPoint replaced;
        EndPoint start;
        EndPoint end;

        // isReady picks the edge that moves: when true, the start is resolved from the seek table
        // and the old end is kept; otherwise the end is resolved from the handler and the old
        // start is kept.
        if (t.isReady()) {
            mover = Geometry.resolveEdge(t, t.getSeekTable(), focus);
            replaced = focus;
            start = mover;
            end = anchor;
        } else {
            mover = Geometry.resolveEdge(t, t.getHandler(), anchor);
            replaced = anchor;
            start = focus;
            end = mover;
        }
        // When the resolved edge equals the one it replaces, the previous selection object itself
        // is returned.
        if (Intrinsics.areEqual(mover, replaced)) return sel;

        // Handles count as crossed when the config says so, or when collapsed and the start lies past the end.
        boolean swapped = t.getConfig() == TrackIndex.CROSSED
                          || (t.getConfig() == TrackIndex.COLLAPSED && start.offset > end.offset);
        TrackHandle result = new TrackHandle(start, end, swapped);

        EndPoint beginEp = result.start;
        EndPoint endEp = result.end;
        boolean collapsedAtZero = false;

        // Endpoints with the same owner count as collapsed when their offsets match.
        if (beginEp.ownerId == endEp.ownerId) {
            collapsedAtZero = beginEp.offset == endEp.offset;
        } else if (result.crossed ? beginEp.offset == 0 : endEp.offset == 0) {
            EndPoint zeroEp = result.crossed ? endEp : beginEp;
            String docText = t.getIndexReader().layout.input.text.value;
            if (docText.length() == zeroEp.offset) {
                MutableFlag flag = new MutableFlag();
                flag.value = true;
                t.setCallback(new FlagEvent(flag, (byte) 4));
                collapsedAtZero = flag.value;
            }
        }
        if (!collapsedAtZero) return result;

        String text = t.getReader().layout.input.text.value;
        // The nudge is skipped for sizes above 1, when there is no previous selection, or when the
        // text is empty.
        if (t.getSize() > 1 || t.getTable() == null || text.length() == 0) return result;

        TrackReader r = t.getReader();
        String docText = r.layout.input.text.value;
        int offset = r.startOffset;
        int len = docText.length();

        // At offset 0 the edge can only move forward, and at the text's end only backward.
        if (offset == 0) {
            int newOffset = StateFactory.findNextOffset(0, docText);
            if (t.isReady()) result = TrackHandle.copyWith(result, Geometry.computeOffset(beginEp, r, newOffset), null, true, 2);
            else result = TrackHandle.copyWith(result, null, Geometry.computeOffset(endEp, r, newOffset), false, 1);
        } else if (offset == len) {
            int newOffset = StateFactory.findPrevOffset(len, docText);
            if (t.isReady()) result = TrackHandle.copyWith(result, Geometry.computeOffset(beginEp, r, newOffset), null, false, 2);
            else result = TrackHandle.copyWith(result, null, Geometry.computeOffset(endEp, r, newOffset), true, 1);
        } else {
            TrackHandle transient_ = t.getTable();
            boolean wasSwapped = transient_ != null && transient_.crossed;
            // In the middle of the text the direction is isReady XOR wasSwapped; for example,
            // ready and not swapped gives true, so the previous offset is used.
            int newOffset = t.isReady() ^ wasSwapped
                ? StateFactory.findPrevOffset(offset, docText)
                : StateFactory.findNextOffset(offset, docText);
            if (t.isReady()) result = TrackHandle.copyWith(result, Geometry.computeOffset(beginEp, r, newOffset), null, wasSwapped, 2);
            else result = TrackHandle.copyWith(result, null, Geometry.computeOffset(endEp, r, newOffset), wasSwapped, 1);
        }

        return result;
    }
}
