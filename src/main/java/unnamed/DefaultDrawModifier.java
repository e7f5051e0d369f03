/*
 * Shared Operation singleton whose measure step only asks the stack to draw its content; the other
 * arguments are ignored.
 */
package unnamed;

public final class DefaultDrawModifier extends Operation {
   public static final DefaultDrawModifier INSTANCE = new DefaultDrawModifier(0, 0, 3);

   @Override
   public final void measure(OperationArgContainer create, gh paint, m83 stack, wu2 direction, OperationErrorContext layer) {
      stack.drawContent();
   }

   public DefaultDrawModifier(int first, int second, int third) {
      super(first, second, third);
   }
}
