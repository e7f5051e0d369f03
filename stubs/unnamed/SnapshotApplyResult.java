// Stand-in for Compose runtime's SnapshotApplyResult: the outcome of MutableSnapshot.apply.
package unnamed;

public final class SnapshotApplyResult {
    public static final SnapshotApplyResult SUCCESS = new SnapshotApplyResult(true);

    public final boolean succeeded;

    private SnapshotApplyResult(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /** Throws when the apply failed. */
    public void check() {
        if (!succeeded) {
            throw new IllegalStateException("Unsupported concurrent change during composition.");
        }
    }
}
