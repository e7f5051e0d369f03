// Stand-in for kotlin.Result's exceptionOrNull (renamed); reads kotlin-stdlib's Result.Failure.
package unnamed;

import kotlin.Result;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
