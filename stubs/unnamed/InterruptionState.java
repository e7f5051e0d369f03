// Stand-in for kotlinx.coroutines' ThreadState (renamed; runInterruptible's guard): interrupts the running thread when its job is cancelled.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class InterruptionState implements Function1<Throwable, Unit> {
    /** States: 0 working, 1 finished, 2 interrupting, 3 interrupted. */
    public volatile int state;
    public static final long stateOffset;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(InterruptionState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private boolean cas(int expected, int update) {
        return UnsafeHolder.unsafe.compareAndSwapInt(this, stateOffset, expected, update);
    }

    /** The job is cancelling: interrupt the thread once, unless the block already finished. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) return Unit.INSTANCE;
            if (cas(0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /** The block is done: stop listening, and clear an interrupt that was delivered for it. */
    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (cas(0, 1)) {
                    DisposableHandle handle = cancelHandle;
                    if (handle != null) handle.dispose();
                    return;
                }
            } else if (current == 2) {
                Thread.onSpinWait();
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                invalidState(current);
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
