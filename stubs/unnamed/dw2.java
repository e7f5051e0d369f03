// Stand-in for kotlin.Result.exceptionOrNull (renamed, short name): the Throwable of a RunCatchingFailure failure.
package unnamed;

import kotlin.Result;

public final class dw2 {
    /** The boxed kotlin.Result itself (a suspend body returns it boxed): value, or a RunCatchingFailure failure. */
    public final Object value;

    private dw2() {
        this.value = null;
    }

    public dw2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value instanceof RunCatchingFailure ? value.toString() : "Success(" + value + ')';
    }

    public static Throwable a(Object result) {
        if (result instanceof RunCatchingFailure) {
            return ((RunCatchingFailure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
