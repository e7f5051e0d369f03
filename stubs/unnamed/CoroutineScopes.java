// Stand-in for kotlinx.coroutines' coroutineScope (renamed holder); hands on to kotlinx.
package unnamed;

public final class CoroutineScopes {
    public static Object withScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
