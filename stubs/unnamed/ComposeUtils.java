// Stand-in for a renamed holder of library helpers (kotlin.io's closeFinally, animation-core's Float.VectorConverter, Compose's composableLambda).
package unnamed;

import java.io.Closeable;

public final class ComposeUtils {
    /** Float.VectorConverter: a Float to and from a one-element vector. */
    public static final Converter floatConverter = new Converter(value -> new float[] {(Float) value}, vector -> ((float[]) vector)[0]);

    private ComposeUtils() {
    }

    /** kotlin.io's Closeable.closeFinally(cause) (the `use` helper); hands on to kotlin-stdlib. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Compose's composableLambda(composer, key, tracked, block): ComposeHelpers.composableLambda. */
    public static ComposableBlock composableLambda(int key, Object block, ScopeState composer) {
        return ComposeHelpers.composableLambda(key, block, composer);
    }
}
