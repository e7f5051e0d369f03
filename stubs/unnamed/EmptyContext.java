// Stand-in for kotlin.coroutines.EmptyCoroutineContext (renamed holder); INSTANCE is kotlin-stdlib's own object.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
