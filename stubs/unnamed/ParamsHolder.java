// Stand-in for media3's MediaItem.LiveConfiguration (renamed).
package unnamed;

public final class ParamsHolder {
    public final long targetOffsetMs;

    public ParamsHolder(TrackHolder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
