/*
 * Continuation that stores the resumed result and re-enters owner.copyInPlace with itself.
 */
package unnamed;

public final class CopyInPlaceContinuation extends BaseContinuation {
   public Object result;
   public int label;
   public final VariantHolder owner;

   public CopyInPlaceContinuation(VariantHolder owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label is the standard coroutine marker that this call is a
      // resumption, not a first entry.
      this.label |= Integer.MIN_VALUE;
      return this.owner.copyInPlace(0L, this);
   }
}
