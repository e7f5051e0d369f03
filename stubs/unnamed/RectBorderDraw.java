// Stand-in for Compose foundation's border draw block for a rectangle outline (renamed): a rectangle filled or stroked in the brush's color.
package unnamed;

public final class RectBorderDraw implements Callback {
    private final Brush brush;
    private final long topLeft;
    private final long size;
    private final DrawStyle style;

    public RectBorderDraw(Brush brush, long topLeft, long size, DrawStyle style) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope) {
        ((DrawScope) scope).drawRect(brush.color, topLeft, size, 1f, style);
        return UnitValue.VALUE;
    }
}
