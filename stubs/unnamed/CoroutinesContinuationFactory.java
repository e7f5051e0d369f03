// Stand-in for kotlinx.coroutines' Dispatchers.Default (renamed holder); hands on to kotlinx-coroutines.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesContinuationFactory {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
}
