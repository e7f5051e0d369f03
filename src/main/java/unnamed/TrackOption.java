package unnamed;

/** One audio track the user can pick: its label, the group and track index in the player's tracks, and whether it plays now. */
public final class TrackOption {
    public final String label;
    public final int groupIndex;
    public final int trackIndex;
    public final boolean selected;

    public TrackOption(String label, int groupIndex, int trackIndex, boolean selected) {
        this.label = label;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.selected = selected;
    }
}
