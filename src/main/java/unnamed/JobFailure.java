/*
 * Pairs a Throwable with a handled flag held as a volatile int, 1 for handled and 0 otherwise, and
 * looks up that field's Unsafe offset once per class load.
 */
package unnamed;

public class JobFailure {
    public static final long handledOffset;
    public final Throwable exception;
    private volatile int _handled$volatile;

    public JobFailure(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }

    // Offset of the handled flag, looked up by field name for atomic access
    static {
        try {
            handledOffset = UnsafeHolder.unsafe.objectFieldOffset(JobFailure.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable error) {
            // A lookup failure is rethrown as is and fails class initialization.
            throw sneakyThrow(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
