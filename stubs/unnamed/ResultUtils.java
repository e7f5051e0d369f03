// Stand-in for kotlinx.coroutines' recoverResult (renamed): a job's final state as a kotlin.Result value.
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object wrap(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /** Result.exceptionOrNull(): the failure's cause, or null for a success value. */
    public static Throwable getExceptionOrNull(Object result) {
        if (result instanceof FailedResult) {
            return ((FailedResult) result).exception;
        }
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
