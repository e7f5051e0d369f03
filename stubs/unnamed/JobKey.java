// Stand-in for kotlin.coroutines' ContinuationInterceptor.Key (renamed holder): the key of a context's dispatcher.
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class JobKey {
    public static final CoroutineContext.Key key = ContinuationInterceptor.Key;
}
