/*
 * Exposes a MutableSharedFlow as a read-only SharedFlow. Collection and the replay cache go
 * straight to the delegate, and attach fuses this flow with a new context, buffer capacity and
 * overflow policy through fuseSharedFlow.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CoroutineAdapter implements SharedFlow, CancellableFlow, Attachable {

    public final MutableSharedFlow delegate;

    public CoroutineAdapter(MutableSharedFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector processor, Continuation continuation) {
        // A shared flow's collect never returns normally, so the suspension marker is returned in
        // place of its result.
        this.delegate.collect(processor, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Flow attach(CoroutineContext parent, int parentJob, BufferOverflow secondary) {
        return SharedFlowKt.fuseSharedFlow(this, parent, parentJob, secondary);
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }
}
