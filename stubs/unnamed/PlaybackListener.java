// Stand-in for media3's Player.Listener (renamed; once the short name vk2 with H, j, m, r, x): onIsPlayingChanged, onPlayWhenReadyChanged, onPlaybackStateChanged, onTracksChanged, onPlayerError.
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
