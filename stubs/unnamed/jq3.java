// Stand-in for media3's TrackGroup (renamed): type (c, also read as type) and the formats d of one group of tracks.
package unnamed;

public final class jq3 {
    public final int type;
    public final int c;
    public final TrackFormat[] d;

    public jq3(int type, TrackFormat[] formats) {
        this.type = type;
        this.c = type;
        this.d = formats;
    }
}
