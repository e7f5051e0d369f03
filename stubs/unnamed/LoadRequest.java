// Stand-in for media3's LoadingInfo (renamed): what a continueLoading call is told (the playback position).
package unnamed;

public class LoadRequest {
    public final long playbackPositionUs;

    public LoadRequest(long playbackPositionUs) {
        this.playbackPositionUs = playbackPositionUs;
    }
}
