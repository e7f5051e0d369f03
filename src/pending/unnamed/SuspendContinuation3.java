package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
   public final SharedOwner owner;
   public int label;
   public Object result;
   public SharedOwner flow;
   public boolean started;
   public ResultBase2 collector;

   public SuspendContinuation3(SharedOwner aq, SuspendFrame val2) {
      this.owner = aq;
      super(val2);
   }

   /**
    * Stores the result and calls collect again with this continuation, which carries the saved
    * label.
    */
   @Override
   public final Object resumeWith(Object x) {
      this.result = x;
      // The sign bit marks the call as a resumption.
      this.label |= 0x80000000;
      return this.owner.collect(false, this);
   }
}
