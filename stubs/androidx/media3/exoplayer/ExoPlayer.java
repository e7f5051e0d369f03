// Stand-in for media3's androidx.media3.exoplayer.ExoPlayer (can't be had): the player interface; unnamed.PlaybackPlayer implements it.
package androidx.media3.exoplayer;

public interface ExoPlayer {
}
