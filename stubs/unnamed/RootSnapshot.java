// Stand-in for Compose runtime's GlobalSnapshot (renamed): the snapshot outside any other.
package unnamed;

public final class RootSnapshot extends StateSnapshot {
    public RootSnapshot(long id) {
        super(id);
    }
}
