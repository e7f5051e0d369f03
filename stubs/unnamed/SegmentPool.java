// Stand-in for okio.SegmentPool (internal, renamed): hands out fresh segments and takes back unused ones.
package unnamed;

public final class SegmentPool {
    private SegmentPool() {
    }

    public static BufferSegment take() {
        return new BufferSegment();
    }

    /** Takes back a segment that is no longer linked; it is left to the garbage collector. */
    public static void recycle(BufferSegment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment still linked");
        }
    }
}
