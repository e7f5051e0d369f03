// Stand-in for kotlinx.coroutines' Dispatchers.Main (renamed holder); main is kotlinx-coroutines-android's main-Looper dispatcher.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherProvider {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherProvider() {
    }
}
