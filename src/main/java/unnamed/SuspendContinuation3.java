/*
 * Continuation for SharedOwner.collect. When resumed, it records the result, flags the label and
 * calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends BaseContinuation {
   public final SharedOwner owner;
   public int label;
   public Object result;
   public SharedOwner flow;
   public boolean started;
   public DataStoreState collector;

   public SuspendContinuation3(SharedOwner aq, Continuation val2) {
      super(val2);
      this.owner = aq;
   }

   @Override
   public final Object invokeSuspend(Object x) {
      this.result = x;
      // The sign bit marks the call as a resumption.
      this.label |= 0x80000000;
      // collect receives this object back and reads result and label from it.
      return this.owner.collect(false, this);
   }
}
