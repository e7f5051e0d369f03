// Stand-in for media3's Player.Listener (renamed): H onIsPlayingChanged, j onPlayWhenReadyChanged, m onPlaybackStateChanged, r onTracksChanged, x onPlayerError.
package unnamed;

public interface vk2 {
    default void H(boolean isPlaying) {
    }

    default void j(int reason, boolean playWhenReady) {
    }

    default void m(int playbackState) {
    }

    default void r(TrackGroupList tracks) {
    }

    default void x(PlaybackException error) {
    }
}
