// Stand-in for Compose ui's draw modifiers (renamed holder): drawWithCache-style and drawBehind drawing under the content; also BundleCompat.getParcelable for a kept activity result.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExportResult {
    private ExportResult() {
    }

    public static UiModifier drawWithBrush(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1 onDraw) {
        return Modifiers.drawBehind(modifier, onDraw);
    }

    /** BundleCompat.getParcelable(bundle, key, ActivityResult): the result kept under key, or null. */
    public static Object readFromBundle(String key, android.os.Bundle bundle) {
        return bundle.getParcelable(key, ActivityResultData.class);
    }

    /** The composable BoundTaskInvoker restarts; no file of the app has it, so what it does is unknown: it refuses. */
    public static void launch(kotlinx.coroutines.CoroutineScope scope, StateHolder state, Resolver resolver, CallbackSource source, int pageIndex, int pageCount, TaskOptions options, ScopeState composer, int changed, int mask) {
        throw new IllegalStateException("ExportResult.launch is not in this build");
    }
}
