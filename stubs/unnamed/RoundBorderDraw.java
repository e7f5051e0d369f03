// Stand-in for Compose foundation's border draw block for a simple rounded outline (renamed): fills the rounded shape, or strokes it inset by half the stroke.
package unnamed;

public final class RoundBorderDraw implements Callback {
    private final boolean fillArea;
    private final Brush brush;
    private final long radius;
    private final float halfInset;
    private final float inset;
    private final long topLeft;
    private final long innerSize;
    private final StrokeStyle stroke;

    public RoundBorderDraw(boolean fillArea, Brush brush, long radius, float halfInset, float inset, long topLeft, long innerSize, StrokeStyle stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.radius = radius;
        this.halfInset = halfInset;
        this.inset = inset;
        this.topLeft = topLeft;
        this.innerSize = innerSize;
        this.stroke = stroke;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        if (fillArea) {
            draw.drawRoundRect(brush.color, 0L, draw.getSize(), DrawScope.x(radius), 1f, DefaultSingleton.INSTANCE);
        } else {
            float shrunk = Math.max(0f, DrawScope.x(radius) - halfInset);
            draw.drawRoundRect(brush.color, topLeft, innerSize, shrunk, 1f, stroke);
        }
        return UnitValue.VALUE;
    }
}
