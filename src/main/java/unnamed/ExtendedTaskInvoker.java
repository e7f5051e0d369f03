/*
 * Wraps a fixed set of range-processing arguments as a two-argument Kotlin function. The
 * constructor captures a coroutine scope, five TaskOptions, mode bits, a start and end offset, a
 * ByteRange and two flag values. Each invoke call casts its first argument to ScopeState and
 * passes it to ResultBase.execute between the label option and the normalized flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExtendedTaskInvoker implements Function2 {
   public final CoroutineScope scope;
   public final TaskOptions firstOption;
   public final TaskOptions secondOption;
   public final TaskOptions thirdOption;
   public final TaskOptions fourthOption;
   public final byte modeBits;
   public final long startOffset;
   public final long endOffset;
   public final ByteRange range;
   public final TaskOptions labelOption;
   public final int flagBits;
   public final short shortFlags;

   public ExtendedTaskInvoker(
      CoroutineScope scope,
      TaskOptions firstOption,
      TaskOptions secondOption,
      TaskOptions thirdOption,
      TaskOptions fourthOption,
      int modeBits,
      long startOffset,
      long endOffset,
      ByteRange range,
      TaskOptions labelOption,
      int flagBits,
      int shortFlags
   ) {
      this.scope = scope;
      this.firstOption = firstOption;
      this.secondOption = secondOption;
      this.thirdOption = thirdOption;
      this.fourthOption = fourthOption;
      // modeBits keeps only its low eight bits, so 0x1FF is stored as -1.
      this.modeBits = (byte)modeBits;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.range = range;
      this.labelOption = labelOption;
      this.flagBits = flagBits;
      // shortFlags keeps only its low sixteen bits, so 0x12345 is stored as 0x2345.
      this.shortFlags = (short)shortFlags;
   }

   @Override
   public final Object invoke(Object stateArg, Object flagsArg) {
      ScopeState state = (ScopeState)stateArg;
      // The low bit of flagBits is forced on before normalizing, so stored flagBits 6 goes in as
      // 7.
      int normalized = IntHelper.normalize(this.flagBits | 1);
      // Arguments go out in constructor order, with the cast state inserted after labelOption and
      // before the normalized flags.
      ResultBase.execute(
         this.scope, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.modeBits, this.startOffset, this.endOffset, this.range, this.labelOption, state, normalized, this.shortFlags
      );
      return UnitValue.INSTANCE;
   }
}
