/*
 * Wraps a Kotlin Boolean function so it can be used where Java's Predicate is needed, such as
 * Collection.removeIf.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A java.util.function.Predicate over a Kotlin function. Kind 1 (TorrentActionCoroutine.removeTorrent's removeIf): the function's Boolean answer. */
public final class PredicateAdapter implements Predicate {
    private final Function1 function;
    private final byte kind;

    public PredicateAdapter(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        if (this.kind == 1) {
            // The function's result is cast and unboxed, so it must return a non-null Boolean.
            return (Boolean) this.function.invoke(item);
        }
        // Any kind other than 1 throws.
        throw new IllegalStateException("PredicateAdapter kind " + this.kind);
    }
}
