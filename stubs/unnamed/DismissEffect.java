// Stand-in for Compose material3's SnackbarHost LaunchedEffect body (renamed, kind 1): dismisses the current snackbar when its time is up.
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** A suspend (CoroutineScope) lambda for Effects.LaunchedEffect. */
public final class DismissEffect implements Function2 {
    private final SnackbarItem current;
    private final AccessibilityManager accessibility;
    public final byte kind;

    /**
     * The completion argument is ignored, unlike Kotlin's suspend lambdas.
     */
    public DismissEffect(SnackbarItem current, AccessibilityManager accessibility, Continuation completion, byte kind) {
        this.current = current;
        this.accessibility = accessibility;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 1:
                return dismissLater((Continuation) continuation);
            default:
                throw new IllegalStateException("DismissEffect kind " + kind);
        }
    }

    /** delay(timeout) then current.dismiss(); the timeout follows the accessibility settings when a manager is given. */
    private Object dismissLater(Continuation outer) {
        if (current == null) {
            return kotlin.Unit.INSTANCE;
        }
        long millis = current.durationMillis;
        if (accessibility != null && millis != SnackbarItem.INDEFINITE && Build.VERSION.SDK_INT >= 29) {
            // Material3 also passes FLAG_CONTENT_ICONS for a snackbar timeout; this stub leaves it
            // out.
            int flags = AccessibilityManager.FLAG_CONTENT_TEXT | (current.actionLabel != null ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0);
            millis = accessibility.getRecommendedTimeoutMillis((int) Math.min(millis, Integer.MAX_VALUE), flags);
        }
        Continuation afterDelay = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (!(result instanceof Result.Failure)) {
                    current.dismiss();
                    result = kotlin.Unit.INSTANCE;
                }
                outer.resumeWith(result);
            }
        };
        Object delayed = DelayKt.delay(millis, afterDelay);
        if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return delayed;
        }
        current.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
