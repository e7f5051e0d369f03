// Stand-in for kotlin.Result.exceptionOrNull (renamed, short name): the Throwable of a cw2 failure.
package unnamed;

import kotlin.Result;

public final class dw2 {
    /** The boxed kotlin.Result itself (a suspend body returns it boxed): value, or a cw2 failure. */
    public final Object value;

    private dw2() {
        this.value = null;
    }

    public dw2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value instanceof cw2 ? value.toString() : "Success(" + value + ')';
    }

    public static Throwable a(Object result) {
        if (result instanceof cw2) {
            return ((cw2) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
