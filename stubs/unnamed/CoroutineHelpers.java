// Stand-in for kotlin/kotlinx coroutine-context helpers (renamed holder): context plus, an element's get/minusKey, and shareIn's configureSharing; hands on to kotlin-stdlib.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class CoroutineHelpers {
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** configureSharing(replay): a plain flow is collected as it is, in the sharing coroutine's own context. */
    public static ContextPair configureSharing(Flow flow, int replay) {
        return new ContextPair(flow, EmptyCoroutineContext.INSTANCE);
    }
}
