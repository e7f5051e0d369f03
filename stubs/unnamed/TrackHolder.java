// Stand-in for media3's MediaItem.LiveConfiguration.Builder (renamed): media3's unset live settings.
package unnamed;

public final class TrackHolder {
    public long targetOffsetMs = -9223372036854775807L;
}
