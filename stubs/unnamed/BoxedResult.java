// Stand-in for kotlin.Result (boxed) and its exceptionOrNull (renamed): the Throwable of a RunCatchingFailure.
package unnamed;

import kotlin.Result;

public final class BoxedResult {
    /** The boxed kotlin.Result itself (a suspend body returns it boxed): value, or a RunCatchingFailure failure. */
    public final Object value;

    private BoxedResult() {
        this.value = null;
    }

    public BoxedResult(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value instanceof RunCatchingFailure ? value.toString() : "Success(" + value + ')';
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof RunCatchingFailure) {
            return ((RunCatchingFailure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
