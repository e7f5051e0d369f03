// Stand-in for what media3's ProgressiveMediaPeriod tells its source of a stream once read (renamed): whether its timeline is still a placeholder and whether it can seek.
package unnamed;

public interface TimelineInfo {
    boolean isPlaceholder();

    /** Read by the source as the stream's seekability. */
    boolean isDynamic();
}
