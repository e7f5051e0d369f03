/*
 * Base coroutine context element that carries one fixed key and acts as a context holding only
 * itself. fold calls the operation once, with the initial value and this element. get, minusKey
 * and plus pass this element and the argument to ComposeHelpers. getKey returns the key set in the
 * constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Base for context elements identified by a fixed key. */

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {
        super();
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key k) {
        return ComposeHelpers.getElementOrEmptyContext(this, k);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ComposeHelpers.prependContextElement(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key k) {
        return ComposeHelpers.getElementIfKeyMatches(this, k);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }
}
