/*
 * Splits a three-float computation into an encode step that yields a long and an apply step that
 * consumes it, and converts itself through a float adapter when used as a spec.
 */
package unnamed;

public interface FloatFunction extends Spec {
   @Override
   default VectorizedAnimationSpec convert(Converter converter) {
      return new FloatSpecAdapter(this);
   }

   long encode(float first, float second, float third);

   float applyEncoded(long encoded, float first, float second, float third);

   float applyAlternate(long encoded, float first, float second, float third);

   /**
    * Feeds the same three arguments to both encode and applyEncoded.
    */
   default float evaluate(float first, float second, float third) {
      return this.applyEncoded(this.encode(first, second, third), first, second, third);
   }
}
