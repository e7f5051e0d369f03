// Stand-in for a renamed Compose layout-modifier interface that also is a flow of values (ConstraintLayoutNode): a SourceFactory (LayoutModifier measure) and a ValueFlow whose value is what awaitValue gives; collect emits that value.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface MeasureFunction extends SourceFactory, ValueFlow {
    /** The flow's value, once there is one (a suspend function). */
    Object awaitValue(Continuation continuation);

    /** Emits the awaited value to collector. */
    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        Object value = awaitValue(continuation);
        if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return value;
        }
        return collector.emit(value, continuation);
    }
}
