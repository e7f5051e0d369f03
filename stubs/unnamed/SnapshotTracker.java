// Stand-in for a renamed Compose runtime internal: the snapshot a composition reads in and whether read tracking is on.
package unnamed;

public class SnapshotTracker {
    public Snapshot current;
    public boolean enabled = true;
}
