package unnamed;

/**
 * Base for coroutine dispatchers: a context element stored under the interceptor key.
 */
public abstract class DispatcherBase extends ExportToContext implements CoroutineElement {

    /**
     * Key under which context lookups find dispatchers, including subtypes whose keys are based on
     * the interceptor key.
     */
    public static final DispatcherKey Key = new DispatcherKey(AppVariant.INTERCEPTOR_KEY, new UriResolver((byte) 6));

    public DispatcherBase() {
        super(AppVariant.INTERCEPTOR_KEY);
    }

    /**
     * Returns {@code true} unless this is the unconfined dispatcher.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Only the unconfined dispatcher runs blocks in place; every other one dispatches.
        return !(this instanceof Unconfined);
    }

    /**
     * Returns a dispatcher over this one that runs at most {@code parallelism} tasks at once.
     */
    public DispatcherBase limitedParallelism(int parallelism) {
        // Parallelism is checked before wrapping, so an invalid value fails here rather than in
        // the wrapper.
        PathUtils.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ContextKey ownKey = this.key;
            // A dispatcher key unrelated to this element's key removes nothing.
            if (ownKey != dispatcherKey && dispatcherKey.baseKey != ownKey) {
                return this;
            }
            // A related key whose factory rejects this element also leaves the context unchanged.
            if ((CoroutineElement) dispatcherKey.factory.invoke(this) == null) {
                return this;
            }
        } else if (AppVariant.INTERCEPTOR_KEY != key) {
            return this;
        }
        return EmptyContext.INSTANCE;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CoroutinesKt.hexAddress(this);
    }

    @Override
    public final CoroutineElement get(ContextKey key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ContextKey ownKey = this.key;
            // Same matching as minusKey: an unrelated key finds nothing, and a related one returns
            // this element only if its factory accepts it.
            if (ownKey != dispatcherKey && dispatcherKey.baseKey != ownKey) {
                return null;
            }
            CoroutineElement element = (CoroutineElement) dispatcherKey.factory.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (AppVariant.INTERCEPTOR_KEY == key) {
            return this;
        }
        return null;
    }

    /**
     * Dispatches the block through the shared dispatcher.
     */
    public void dispatch(CoroutineContext context, Runnable block) {
        // Default dispatch goes to the shared I/O dispatcher; subclasses override to use their own
        // threads.
        IoDispatcher.instance.dispatch(context, block);
    }
}
