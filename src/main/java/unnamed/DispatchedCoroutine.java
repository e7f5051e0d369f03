/*
 * Resumes a wrapped continuation at most once, deciding through a compare-and-swap on an int field
 * that is read and written via Unsafe. tryResume dispatches the result through the intercepted
 * continuation only when the field already holds 1. When the field holds 0, it only records 2.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import sun.misc.Unsafe;

public final class DispatchedCoroutine extends ResumableBase {
    public static final long decisionOffset;
    private volatile int _decision$volatile = 0;

    static {
        try {
            // The field offset is resolved once; a missing field fails class initialisation.
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedCoroutine.class.getDeclaredField("_decision$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchedCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final void tryResume(Object obj) {
        int intVolatile;
        Unsafe unsafe;
        long objectFieldOffset;
        // Retries only when the swap from 0 to 2 loses a race; any value other than 0 or 1 reports
        // "Already resumed".
        do {
            unsafe = UnsafeHolder.UNSAFE;
            objectFieldOffset = decisionOffset;
            intVolatile = unsafe.getIntVolatile(this, objectFieldOffset);
            if (intVolatile != 0) {
                if (intVolatile == 1) {
                    DispatchedContinuationKt.resumeCancellableWith(CoroutineUtils.getIntercepted(this.continuation), ResultUtils.wrap(obj), null);
                    return;
                } else {
                    Errors.illegalState("Already resumed");
                    return;
                }
            }
        } while (!unsafe.compareAndSwapInt(this, objectFieldOffset, intVolatile, 2));
    }

    @Override
    public final void resume(Object obj) {
        tryResume(obj);
    }
}
