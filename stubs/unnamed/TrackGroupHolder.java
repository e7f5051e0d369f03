// Stand-in for media3's Tracks.Group (renamed): a track group with each track's support and selection.
package unnamed;

public final class TrackGroupHolder {
    public final int length;
    public final TrackGroup group;
    public final int[] trackSupport;
    public final boolean[] selected;

    public TrackGroupHolder(TrackGroup group, int[] trackSupport, boolean[] selected) {
        this.length = group.formats.length;
        this.group = group;
        this.trackSupport = trackSupport;
        this.selected = selected;
    }

    /** C.FORMAT_HANDLED is 4. */
    public final boolean isTrackSupported(int trackIndex) {
        return trackSupport[trackIndex] == 4;
    }
}
