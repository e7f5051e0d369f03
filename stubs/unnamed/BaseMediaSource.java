// Stand-in for media3's BaseMediaSource (renamed): a media source's player id and event dispatchers, prepared once for a player, with the timeline it last reported.
package unnamed;

public abstract class BaseMediaSource {
    /** The player the source is prepared for (MetricsSession is the build's PlayerId). */
    public MetricsSession playerId;
    public final LoadDispatcher eventDispatcher = new LoadDispatcher(0, null);
    public final LoadDispatcher drmEventDispatcher = new LoadDispatcher(0, null);
    /** The timeline last reported, null until the first. */
    public ByteSeriesStore timeline;

    public abstract MediaPeriod createPeriod(Notice mediaPeriodId, Allocator allocator, long startPositionUs);

    public abstract MediaItemHolder getPlaylist();

    public abstract void prepareSourceInternal(TransitionListener transferListener);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    public abstract void updatePlaylist(MediaItemHolder mediaItem);

    /** prepareSource: for one player, on its playback thread. */
    public final void prepareSource(TransitionListener transferListener, MetricsSession playerId) {
        this.playerId = playerId;
        prepareSourceInternal(transferListener);
    }

    public final void notifySourceInfoRefreshed(ByteSeriesStore timeline) {
        this.timeline = timeline;
    }
}
