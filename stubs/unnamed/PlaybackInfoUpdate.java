// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (renamed): a new playback info with the acks and discontinuity it carries.
package unnamed;

public final class PlaybackInfoUpdate {
    public PlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
