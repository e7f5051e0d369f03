/*
 * A layout operation whose measure ignores every input except output, on which it calls k(0).
 */
package unnamed;

public final class EmptyLayoutModifier extends Operation {
   /**
    * The shared instance, built by passing 0, 0 and 3 to Operation.
    */
   public static final EmptyLayoutModifier DEFAULT = new EmptyLayoutModifier(0, 0, 3);

   @Override
   public final void measure(OperationArgContainer context, gh source, m83 output, wu2 state, OperationErrorContext options) {
      output.k(0);
   }

   public EmptyLayoutModifier(int first, int second, int third) {
      super(first, second, third);
   }
}
