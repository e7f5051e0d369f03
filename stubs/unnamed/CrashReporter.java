// Stand-in for a renamed library error reporter: hands the error to the thread's uncaught-exception handler.
package unnamed;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
