// Stand-in for Compose foundation's BorderModifierNodeElement (renamed): a border of a width and brush in a shape.
package unnamed;

import java.util.List;

public final class BorderShape implements UiModifier {
    public final float width;
    public final Length brush;
    public final RoundedShape shape;

    public BorderShape(float width, Length brush, RoundedShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public void collect(List<UiModifier> out) {
        Modifiers.border(EmptyModifier.INSTANCE, width, brush.value, shape).collect(out);
    }
}
