// Stand-in for kotlin.Result.exceptionOrNull (renamed, short name): the Throwable of a cw2 failure.
package unnamed;

import kotlin.Result;

public final class dw2 {
    private dw2() {
    }

    public static Throwable a(Object result) {
        if (result instanceof cw2) {
            return ((cw2) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
