/*
 * Frame for a suspending call: invokeSuspend stores the resumed result, marks the frame and
 * re-enters the stored function with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendCallContinuation extends BaseContinuation {
   public Function2 caller;
   public Object resultValue;
   public Object savedState;
   public int suspendFlags;
   public final Function2 suspendFunction;

   public SuspendCallContinuation(Function2 completion, Continuation mySelf) {
      super(mySelf);
      this.suspendFunction = completion;
   }

   public Object invokeSuspend(Object safeResult) {
      this.resultValue = safeResult;
      // ORs in the sign bit, so other flag bits already set are kept.
      this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
      return this.suspendFunction.invoke((Object)null, this);
   }
}
