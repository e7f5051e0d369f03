/*
 * A continuation that, on each resume, stores the result, sets the top bit of labelBits and calls
 * variantHolder.A(false, this) again, returning whatever that call returns.
 */
package unnamed;

public final class SuspendResumeState extends BaseContinuation {
   public Object result;
   public int labelBits;
   public final VariantHolder variantHolder;

   public SuspendResumeState(VariantHolder variantHolder, BaseContinuation completion) {
      super(completion);
      this.variantHolder = variantHolder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.variantHolder.A(false, this);
   }
}
