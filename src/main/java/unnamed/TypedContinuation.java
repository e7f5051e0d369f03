/*
 * Base continuation that stores a byte-sized type code returned through getType. In toString, a
 * root continuation (one without a completion) is rendered through LambdaRenderer.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class TypedContinuation extends BaseContinuation implements Typed {
   public final byte type;

   public TypedContinuation(int type, Continuation completion) {
      super(completion);
      this.type = (byte)type;
   }

   @Override
   public final int getType() {
      return this.type;
   }

   @Override
   public final String toString() {
      if (this.completion == null) {
         Reflection.factory.getClass();
         return LambdaRenderer.render(this);
      } else {
         return super.toString();
      }
   }
}
