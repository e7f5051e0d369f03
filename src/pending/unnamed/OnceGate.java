package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceGate extends q1 {
   public final AtomicReference<Object> owner = new AtomicReference<>(null);

   @Override
   public final boolean a(p1 source) {
      // a succeeds only while owner is null. b clears owner so a can succeed again.
      if (this.owner.get() != null) {
         return false;
      }
      this.owner.set(r02.x);
      return true;
   }

   @Override
   public final Continuation2[] b(p1 source) {
      this.owner.set(null);
      return ComposeHelpers.EMPTY_MODIFIER_NODES;
   }
}
