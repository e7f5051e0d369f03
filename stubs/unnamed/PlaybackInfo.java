// Stand-in for media3's PlaybackInfo (renamed): the timeline, the playing period and its position.
package unnamed;

public final class PlaybackInfo {
    public ByteSeriesStore timeline = ByteSeriesStore.EMPTY;
    public Notice periodId = new Notice();
    public long positionUs;
    public long requestedPositionUs;
}
