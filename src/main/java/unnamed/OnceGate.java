/*
 * A slot with one holder at a time: a succeeds only while owner is null and then stores r02.NONE,
 * and b clears owner so that a can succeed again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public final class OnceGate extends SharedFlowSlot {
   public final AtomicReference<Object> owner = new AtomicReference<>(null);

   @Override
   public final boolean a(AbstractSharedFlow source) {
      if (this.owner.get() != null) {
         return false;
      }
      this.owner.set(r02.NONE);
      return true;
   }

   @Override
   public final Continuation[] b(AbstractSharedFlow source) {
      // Clears owner and returns the shared EMPTY_RESUMES array, so no continuations are handed
      // back.
      this.owner.set(null);
      return AbstractSharedFlowKt.EMPTY_RESUMES;
   }
}
