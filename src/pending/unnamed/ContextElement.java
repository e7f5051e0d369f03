package unnamed;

/** Base for context elements identified by a fixed key. */

public abstract class ContextElement implements CoroutineElement {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        super();
        this.key = key;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext get(ContextKey k) {
        return ComposeHelpers.getElementOrEmptyContext(this, k);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // This element is put in front of the given context.
        return ComposeHelpers.prependContextElement(this, context);
    }

    @Override
    public CoroutineElement minusKey(ContextKey k) {
        return ComposeHelpers.getElementIfKeyMatches(this, k);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }
}
