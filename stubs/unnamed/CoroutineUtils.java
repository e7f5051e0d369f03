// Stand-in for renamed kotlin.coroutines helpers (context plus, intercepted); hands on to kotlin-stdlib.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static Continuation getIntercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
