// Stand-in for media3 HLS content steering: a steering manifest update (renamed): its pathway clones and the new state.
package unnamed;

public class GroupUpdate {
    /** The pathway clones (GroupLink). */
    public final ImmutableList entries;
    public final Object state;

    public GroupUpdate(ImmutableList entries, Object state) {
        this.entries = entries;
        this.state = state;
    }
}
