// Stand-in for kotlinx.coroutines' Dispatchers.Default under a renamed holder.
package unnamed;

public final class DefaultDispatch {
    public static final kotlinx.coroutines.CoroutineDispatcher instance = kotlinx.coroutines.Dispatchers.getDefault();
}
