// Stand-in for Compose foundation's ContentInViewNode (renamed), vertical: keeps pending bring-into-view requests and says how far to scroll; as a ScrollState (PositionedSuspend) it keeps a scroll position.
package unnamed;

public class ScrollHost implements ScrollableState {
    /** The viewport's IntSize (width in the high 32 bits, height in the low), -1 until placed. */
    public long viewportSize = -1L;
    public final BringRequestQueue bringRequests = new BringRequestQueue();
    public boolean focusTracking;
    public Thunk focusedBounds;
    public ScrollSpec spec = new ScrollSpec();

    /** As a ScrollState (PositionedSuspend kind 1): the scroll position in pixels. */
    public int scrollPosition;

    /** ScrollState.scrollTo: moves to position at once. */
    public void scrollTo(int position) {
        scrollPosition = position;
    }

    public long containerSize() {
        return viewportSize;
    }

    /** The Offset (packed float bits) that brings bounds into a container of that size: y only. */
    public long relocationOffset(Bounds bounds, long containerSize, long unused) {
        float dy = spec.scrollDistance(bounds.top, bounds.bottom - bounds.top, (int) containerSize);
        return (long) Float.floatToRawIntBits(0f) << 32 | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }

    /** Whether bounds, shifted by offset, lie inside the viewport (mask bits 1, 2: offset and size at their defaults). */
    public static boolean isFullyVisible(ScrollHost host, Bounds bounds, long offset, long size, int mask) {
        if ((mask & 2) != 0) {
            size = host.viewportSize;
        }
        float dy = (mask & 1) != 0 ? 0f : Float.intBitsToFloat((int) offset);
        return bounds.top + dy >= 0f && bounds.bottom + dy <= (int) size;
    }

    /** How far to scroll for the newest pending request (or the focused bounds while tracking focus); 0 when none. */
    public float computeDestination(ScrollSpec spec, long unused) {
        ItemVector items = bringRequests.items;
        Bounds target = items.size > 0 ? (Bounds) ((BringRequest) items.content[items.size - 1]).boundsSource.invoke()
                : focusTracking && focusedBounds != null ? (Bounds) focusedBounds.invoke() : null;
        return target == null ? 0f : spec.scrollDistance(target.top, target.bottom - target.top, (int) viewportSize);
    }
}
