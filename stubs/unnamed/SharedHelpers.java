// Stand-in for a renamed holder of library helpers (kotlin.io.CloseableKt.closeFinally, ...); hands on to the real ones.
package unnamed;

import java.io.Closeable;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** closeFinally: closes after an error, keeping a close failure as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }

    /** Dp.VectorConverter's to-vector half: a DpValue as its float. */
    public static final kotlin.jvm.functions.Function1 dpConverter = value -> ((DpValue) value).value;

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableBlock rememberLambda(int key, Object block, ScopeState composer) {
        return ComposeHelpers.composableLambda(key, block, composer);
    }
}
