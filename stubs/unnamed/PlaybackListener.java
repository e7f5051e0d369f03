// Stand-in for media3's Player.Listener (renamed): onIsPlayingChanged, onPlayWhenReadyChanged, onPlaybackStateChanged, onTracksChanged, onPlayerError.
package unnamed;

public interface PlaybackListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onTracksChanged(TrackGroupList tracks) {
    }

    default void onPlayerError(PlaybackException error) {
    }
}
