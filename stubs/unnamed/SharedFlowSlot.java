// Stand-in for kotlinx.coroutines.flow's AbstractSharedFlowSlot (renamed): hands on to kotlinx's slot base.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class SharedFlowSlot extends AbstractSharedFlowSlot {
    /** allocateLocked: takes this slot for a collector of the flow; false when it is already taken. */
    public abstract boolean a(AbstractSharedFlow flow);

    /** freeLocked: releases this slot; returns the continuations to resume. */
    public abstract Continuation[] b(AbstractSharedFlow flow);

    @Override
    public final boolean allocateLocked(Object flow) {
        return a((AbstractSharedFlow) flow);
    }

    @Override
    public final Continuation[] freeLocked(Object flow) {
        return b((AbstractSharedFlow) flow);
    }
}
