// Stand-in for Compose foundation's BorderModifierNodeElement (renamed): a border of a width and brush in a shape; also Outline.Generic (a path outline), the name SwitchFunction kind 5 gives it.
package unnamed;

import java.util.List;

public final class BorderShape extends ResultBase implements UiModifier {
    public final float width;
    public final Length brush;
    public final RoundedShape shape;
    /** As Outline.Generic: the outline's path. */
    public final PaintCommand path;

    public BorderShape(PaintCommand path) {
        this.width = 0f;
        this.brush = null;
        this.shape = null;
        this.path = path;
    }

    @Override
    public Bounds getState() {
        return path.getBounds();
    }

    public BorderShape(float width, Length brush, RoundedShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
        this.path = null;
    }

    @Override
    public void collect(List<UiModifier> out) {
        Modifiers.border(EmptyModifier.INSTANCE, width, brush.value, shape).collect(out);
    }
}
