/*
 * Lets a continuation be resumed at most once and forwards that single result to the wrapped
 * delegate. The result field works as a small state machine driven by compare-and-swap through
 * Unsafe at RESULT_OFFSET, so concurrent resumptions race on one field instead of a lock. Context
 * and caller-frame queries are passed through to the delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
   /**
    * Holds COROUTINE_SUSPENDED, UNDECIDED, RESUMED or a parked value; volatile so each thread
    * reads the latest state.
    */
   private volatile Object result;
   /**
    * Offset of result, looked up by field name in the static block, so renaming that field breaks
    * class initialisation.
    */
   public static final long RESULT_OFFSET;
   public final Continuation delegate;

   public SafeContinuation(Continuation delegate) {
      CoroutineSingletons initial = CoroutineSingletons.COROUTINE_SUSPENDED;
      this.delegate = delegate;
      // Starting as suspended means the first resumeWith goes straight to the delegate.
      this.result = initial;
   }

   public CoroutineStackFrame getCallerFrame() {
      Continuation current = this.delegate;
      CoroutineStackFrame frame;
      if (current instanceof CoroutineStackFrame) {
         frame = (CoroutineStackFrame)current;
      } else {
         frame = null;
      }

      return frame;
   }

   public StackTraceElement getStackTraceElement() {
      return null;
   }

   public CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   public void resumeWith(Object value) {
      while(true) {
         Object current = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         // When UNDECIDED, the value is parked in result instead of being forwarded. The inner
         // loop retries the swap while the field still reads UNDECIDED; if another thread changed
         // it, the outer loop starts over with the new state.
         if (current == undecided) {
            do {
               if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, RESULT_OFFSET, undecided, value)) {
                  return;
               }
            } while(UnsafeHolder.UNSAFE.getObjectVolatile(this, RESULT_OFFSET) == undecided);
            continue;
         }

         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Any state other than suspended or undecided means a result was already taken, so a
         // second call reports Already resumed.
         if (current != suspended) {
            Errors.illegalState("Already resumed");
            return;
         }

         CoroutineSingletons resumed = CoroutineSingletons.RESUMED;

         // Swapping to RESUMED before calling the delegate means only the thread that wins the
         // swap forwards the value.
         do {
            if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, RESULT_OFFSET, suspended, resumed)) {
               this.delegate.resumeWith(value);
               return;
            }
         } while(UnsafeHolder.UNSAFE.getObjectVolatile(this, RESULT_OFFSET) == suspended);
      }
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SafeContinuation for ");
      builder.append(this.delegate);
      return builder.toString();
   }

   /**
    * The cast to T is erased, so a checked Throwable leaves the static block without being
    * declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         RESULT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("result"));
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }
}
