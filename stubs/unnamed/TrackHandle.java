// Stand-in for Compose foundation's text Selection (renamed): start and end anchors, and whether they are crossed.
package unnamed;

public final class TrackHandle {
    public final EndPoint start;
    public final EndPoint end;
    public final boolean crossed;

    public TrackHandle(EndPoint start, EndPoint end, boolean crossed) {
        this.start = start;
        this.end = end;
        this.crossed = crossed;
    }

    /** Kotlin's copy$default: bit 1 of mask keeps start, bit 2 keeps end, bit 4 keeps crossed. */
    public static TrackHandle copyWith(TrackHandle s, EndPoint start, EndPoint end, boolean crossed, int mask) {
        return new TrackHandle((mask & 1) != 0 ? s.start : start, (mask & 2) != 0 ? s.end : end, (mask & 4) != 0 ? s.crossed : crossed);
    }
}
