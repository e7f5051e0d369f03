// Stand-in for kotlinx.coroutines' IO dispatcher (renamed holder); both spellings are kotlinx's Dispatchers.getIO().
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher instance = io;

    private IoDispatcher() {
    }
}
