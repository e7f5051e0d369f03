package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

/**
 * A Binding that can be attached to a coroutine context and an owner, and returns a Binding.
 */
public interface Attachable extends FusibleFlow {
    Flow attach(CoroutineContext coroutineContext, int bits, BufferOverflow owner);

    /** kotlinx fuses a flow through fuse; this code base names it attach. */
    @Override
    default Flow fuse(CoroutineContext coroutineContext, int bits, BufferOverflow owner) {
        return attach(coroutineContext, bits, owner);
    }
}
