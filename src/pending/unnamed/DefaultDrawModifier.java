package unnamed;

public final class DefaultDrawModifier extends DrawModifierBase {
   public static final DefaultDrawModifier INSTANCE = new DefaultDrawModifier(0, 0, 3);

   @Override
   public final void draw(CanvasFactory create, PaintHolder paint, DrawStack stack, LayoutDirectionValue direction, DrawLayer layer) {
      stack.drawContent();
   }

   public DefaultDrawModifier(int first, int second, int third) {
      super(first, second, third);
   }
}
