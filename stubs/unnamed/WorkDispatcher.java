// Stand-in for kotlinx.coroutines' IO dispatcher (renamed holder); INSTANCE is kotlinx's Dispatchers.getIO().
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WorkDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private WorkDispatcher() {
    }
}
