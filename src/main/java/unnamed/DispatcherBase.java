/*
 * Base coroutine dispatcher that is stored in a coroutine context under the interceptor key and
 * forwards all work to IoDispatcher.instance. get and minusKey find or remove it by
 * ContinuationInterceptor.Key or by a DispatcherKey whose factory accepts it. limitedParallelism
 * wraps it in a LimitedDispatcher.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Unconfined;
import kotlinx.coroutines.internal.LimitedDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

/**
 * Base for coroutine dispatchers: a context element stored under the interceptor key.
 */
public abstract class DispatcherBase extends CoroutineDispatcher {

    /**
     * A polymorphic key based on ContinuationInterceptor.Key; its factory returns the element only
     * if it is a CoroutineDispatcher, otherwise null.
     */
    public static final DispatcherKey Key = new DispatcherKey(ContinuationInterceptor.Key, element -> element instanceof CoroutineDispatcher ? element : null);

    public DispatcherBase() {
        super();
    }

    /**
     * Returns {@code true} unless this is the unconfined dispatcher.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !((CoroutineDispatcher) this instanceof Unconfined);
    }

    /**
     * Returns a dispatcher over this one that runs at most {@code parallelism} tasks at once.
     */
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // An invalid count is rejected before the wrapper is built.
        LimitedDispatcherKt.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // The result is an empty context when the key is the interceptor key, or a DispatcherKey
        // tied to this element's key whose factory accepts it. Any other key leaves this
        // dispatcher in place.
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            CoroutineContext.Key ownKey = getKey();
            if (ownKey != dispatcherKey && dispatcherKey.baseKey != ownKey) {
                return this;
            }
            if ((CoroutineContext.Element) dispatcherKey.factory.invoke(this) == null) {
                return this;
            }
        } else if (ContinuationInterceptor.Key != key) {
            return this;
        }
        return EmptyContext.INSTANCE;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + CoroutinesKt.hexAddress(this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            CoroutineContext.Key ownKey = getKey();
            if (ownKey != dispatcherKey && dispatcherKey.baseKey != ownKey) {
                return null;
            }
            // A related DispatcherKey returns whatever its factory makes of this, or null when the
            // factory rejects it.
            CoroutineContext.Element element = (CoroutineContext.Element) dispatcherKey.factory.invoke(this);
            if (element != null) {
                return element;
            }
        } else if (ContinuationInterceptor.Key == key) {
            return this;
        }
        return null;
    }

    /**
     * Dispatches the block through the shared dispatcher.
     */
    public void dispatch(CoroutineContext context, Runnable block) {
        // Every subclass dispatches through the shared instance, and the context is passed through
        // unchanged.
        IoDispatcher.instance.dispatch(context, block);
    }
}
