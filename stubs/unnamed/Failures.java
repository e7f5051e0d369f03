// Stand-in for kotlin.Result's exceptionOrNull (renamed); reads kotlin-stdlib's Result.Failure and the RunCatchingFailure spelling.
package unnamed;

import kotlin.Result;

public final class Failures {
    private Failures() {
    }

    public static Throwable errorOf(Object result) {
        if (result instanceof Result.Failure) return ((Result.Failure) result).exception;
        if (result instanceof RunCatchingFailure) return ((RunCatchingFailure) result).exception;
        if (result instanceof Failure) return ((Failure) result).exception;
        if (result instanceof FailedResult) return ((FailedResult) result).exception;
        return null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return errorOf(result);
    }

    public static Throwable exceptionOf(Object result) {
        return errorOf(result);
    }

    /**
     * kotlin.Result.box-impl: wraps a value as a kotlin.Result object; a FailureResult (or Failure) becomes
     * kotlin-stdlib's own failure first.
     */
    public static Object box(Object value) {
        if (value instanceof FailureResult) {
            value = kotlin.ResultKt.createFailure(((FailureResult) value).exception);
        }
        if (value instanceof Failure) {
            value = kotlin.ResultKt.createFailure(((Failure) value).exception);
        }
        try {
            return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kotlin's throw NoSuchElementException(message) (first { } with no match). */
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** exceptionOrNull under its short name. */
    public static Throwable a(Object result) {
        return exceptionOrNull(result);
    }

    /** kotlin's error(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check without a message. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Kotlin's throw NoWhenBranchMatchedException() (a when over an enum with no matching branch). */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's throw IllegalStateException(message). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's throw IllegalArgumentException(message) (require). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
