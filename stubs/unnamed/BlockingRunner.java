// Stand-in for kotlinx.coroutines' runBlocking (renamed holder); hands on to kotlinx-coroutines.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return Coroutines.runBlocking(context, block);
    }
}
