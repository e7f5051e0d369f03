// Stand-in for kotlinx.coroutines' IO dispatcher (renamed holder); instance is kotlinx's Dispatchers.getIO().
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoContext {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoContext() {
    }
}
