package unnamed;

/**
 * Reports whether the source is active and hands out its current snapshot.
 */
public interface StateSource {
    boolean isActive();

    ResultSnapshot getSnapshot();

    /** getSnapshot under the name WrappingMediaSource (DelegatingState) calls. */
    default ByteSeriesStore getSnapshotState() {
        return getSnapshot();
    }

    /** The media item of the source. */
    MediaItemHolder getOrigin();
}
