/*
 * A single call that produces a value through the given continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendProvider {
    Object provide(Continuation continuation);
}
