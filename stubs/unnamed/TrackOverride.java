// Stand-in for media3's TrackSelectionOverride (renamed): the tracks of one group to play.
package unnamed;

import java.util.List;

public final class TrackOverride {
    public final TrackGroup group;
    public final List trackIndices;

    public TrackOverride(TrackGroup group, List trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
