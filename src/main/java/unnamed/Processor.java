package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Single-method contract taking an object and a Kotlin Continuation, returning an Object.
 */
public interface Processor {

    Object process(final Object runnable, final Continuation continuation);
}
