// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (renamed): a playlist item's uid and current timeline.
package unnamed;

public final class SourceSnapshot {
    public final Object uid;
    public ByteSeriesStore timeline;

    public SourceSnapshot(Object uid, ByteSeriesStore timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
