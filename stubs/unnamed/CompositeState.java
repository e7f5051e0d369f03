// Stand-in for media3's CompositeMediaSource (renamed): a media source made of child sources; each attached child reports its timeline (onSuccess) on the source's handler.
package unnamed;

public abstract class CompositeState {
    public android.os.Handler handler;
    /** The attached children by id. */
    public final java.util.HashMap<Object, StateSource> children = new java.util.HashMap<>();

    /** getMediaPeriodIdForChildMediaPeriodId. */
    public abstract Notice combine(Object childId, Notice periodId);

    /** getWindowIndexForChildWindowIndex. */
    public abstract int combineInt(int windowIndex, Object childId);

    /** getMediaTimeForChildMediaTime. */
    public abstract long combineLong(long mediaTimeMs, Object childId);

    /** getInitialTimeline. */
    public abstract ByteSeriesStore getSnapshotState();

    /** getMediaItem. */
    public abstract MediaItemHolder getOrigin();

    /** isSingleWindow. */
    public abstract boolean isActive();

    /** prepareSourceInternal. */
    public abstract void onTransition(TransitionListener transferListener);

    /** onChildSourceInfoRefreshed: a child's timeline. */
    public abstract void onSuccess(Object childId, StateSource child, ByteSeriesStore timeline);

    /** prepareChildSource: attaches the child, which reports its timeline. */
    public void attachChild(Object childId, StateSource child) {
        children.put(childId, child);
        onSuccess(childId, child, child.getSnapshotState());
    }
}
