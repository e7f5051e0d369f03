// Stand-in for media3's TrackGroup: type (c, also read as type) and the formats of one group of tracks.
package unnamed;

public final class TrackGroup {
    public final int type;
    public final int c;
    public final TrackFormat[] formats;

    public TrackGroup(int type, TrackFormat[] formats) {
        this.type = type;
        this.c = type;
        this.formats = formats;
    }
}
