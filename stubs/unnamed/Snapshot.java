// Stand-in for Compose runtime's Snapshot (minimal): state writes here are global at once, so a snapshot only marks a scope.
package unnamed;

/**
 * StateHolder writes invalidate their readers at once (no isolation), so every snapshot sees
 * the global state; a nested snapshot's apply() always succeeds.
 */
public class Snapshot {
    private static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();
    static final MutableSnapshot GLOBAL = new MutableSnapshot(null);

    final Snapshot parent;
    boolean disposed;

    Snapshot(Snapshot parent) {
        this.parent = parent;
    }

    /** The snapshot current on this thread (the global one by default). */
    public static Snapshot current() {
        Snapshot snapshot = CURRENT.get();
        return snapshot != null ? snapshot : GLOBAL;
    }

    /** Makes this the current snapshot; returns the one it replaces (give it to restoreCurrent). */
    public Snapshot makeCurrent() {
        Snapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    /** restoreCurrent(previous). */
    public static void restoreCurrent(Snapshot previous) {
        CURRENT.set(previous);
    }

    public static void q(Snapshot previous) {
        restoreCurrent(previous);
    }

    public void dispose() {
        disposed = true;
    }

    /** The read observer of this snapshot: the stand-in's reads subscribe restart scopes directly, so there is none. */
    public kotlin.jvm.functions.Function1 readObserver() {
        return null;
    }
}
