/*
 * Wraps a fixed set of export arguments as a two-argument Kotlin function. The constructor
 * captures a coroutine scope, a state holder, a resolver, a callback source, a page index and
 * count, options, flag bits and a mask. Each invoke call casts its first argument to ScopeState
 * and forwards it, with the captured values, to ExportResult.launch.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BoundTaskInvoker implements Function2 {
   public final CoroutineScope scope;
   public final StateHolder stateHolder;
   public final Resolver resolver;
   public final CallbackSource callbackSource;
   public final int pageIndex;
   public final int pageCount;
   public final TaskOptions options;
   public final int flagBits;
   public final byte mask;

   public BoundTaskInvoker(CoroutineScope scope, StateHolder stateHolder, Resolver resolver, CallbackSource callbackSource, int pageIndex, int pageCount, TaskOptions options, int flagBits, int mask) {
      this.scope = scope;
      this.stateHolder = stateHolder;
      this.resolver = resolver;
      this.callbackSource = callbackSource;
      this.pageIndex = pageIndex;
      this.pageCount = pageCount;
      this.options = options;
      this.flagBits = flagBits;
      // Only the low eight bits of the int mask are kept, so 0x1FF is stored as (byte)0xFF, which
      // is -1.
      this.mask = (byte)mask;
   }

   @Override
   public final Object invoke(Object stateArg, Object flagsArg) {
      ScopeState state = (ScopeState)stateArg;
      // The low bit of flagBits is forced on before normalizing, so stored flagBits 4 goes in as
      // 5.
      int normalized = IntHelper.normalize(this.flagBits | 1);
      ExportResult.launch(this.scope, this.stateHolder, this.resolver, this.callbackSource, this.pageIndex, this.pageCount, this.options, state, normalized, this.mask);
      return UnitValue.INSTANCE;
   }
}
