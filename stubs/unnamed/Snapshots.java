// Stand-in for Compose runtime's SnapshotKt current-snapshot helpers (renamed holder).
package unnamed;

public final class Snapshots {
    private Snapshots() {
    }

    public static Snapshot current() {
        return Snapshot.current();
    }

    public static Snapshot makeCurrent(Snapshot snapshot) {
        return snapshot.makeCurrent();
    }

    public static void restore(Snapshot previous) {
        Snapshot.restoreCurrent(previous);
    }

    /** Snapshot.restoreNonObservable(previous, observer): previous becomes current again (the stand-in has no read observers). */
    public static void restore(Snapshot snapshot, Snapshot previous, kotlin.jvm.functions.Function1 observer) {
        Snapshot.restoreCurrent(previous);
    }
}
