// Stand-in for renamed top-level helpers (kotlinx.coroutines' launch, hexAddress, foldCopies, unboxState; media3's Log.w); hands on to kotlinx-coroutines and android.util.Log.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;

public final class CoroutinesKt {
    private CoroutinesKt() {
    }

    /** launch with kotlinx's default-argument mask: bit 1 = default context, bit 2 = default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    /** kotlinx's foldCopies(original, appended, isNewCoroutine): the two contexts joined, copyable elements merged. */
    public static CoroutineContext withDispatcher(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(original, appended);
    }

    /** A job's final state without kotlinx's incomplete-state box. */
    public static Object unwrapState(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /** media3's Log.w(tag, message), which goes to android.util.Log. */
    public static void log(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** A flow source's current value, as its collector on that dispatcher first receives it. */
    public static Object subscribe(Source source, Object dispatcher) {
        return source.getValue();
    }

    /** rememberScrollState (LambdaContent's K). */
    public static ScrollState K(ScopeState composer) {
        return ScrollState.remember(composer);
    }

    /** Modifier.horizontalScroll(state, enabled) (LambdaContent's M). */
    public static UiModifier M(UiModifier modifier, ScrollState state, boolean enabled) {
        return Modifiers.horizontalScroll(modifier, state, enabled);
    }
}
