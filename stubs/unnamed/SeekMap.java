// Stand-in for media3's SeekMap (renamed): whether a stream can seek, and its duration.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    /** In microseconds, or C.TIME_UNSET. */
    long getDurationUs();
}
