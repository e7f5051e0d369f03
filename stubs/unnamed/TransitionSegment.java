// Stand-in for Compose animation-core's Transition.Segment (renamed): the initial and target states of a change.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionSegment {
    public final Object initialState;
    public final Object targetState;

    public TransitionSegment(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    /** Segment.isTransitioningTo: initial -> target is this change. */
    public boolean isTransitioning(Object initial, Object target) {
        return Intrinsics.areEqual(initial, initialState) && Intrinsics.areEqual(target, targetState);
    }
}
