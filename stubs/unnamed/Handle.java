// Stand-in for Compose runtime's CompositionImpl (renamed), the part ResumableTask label 13 swaps around a recomposition.
package unnamed;

import kotlin.jvm.functions.Function0;

public class Handle {
    public final SnapshotTracker tracker = new SnapshotTracker();
    public ObservationScope scope;
    public int[] observations;
    public ScopeMap invalidations;
    /** The composition's content, run again by recompose. */
    public Function0 content;

    public void recompose(Object invalidated, Object unused) {
        if (content != null) {
            content.invoke();
        }
    }
}
