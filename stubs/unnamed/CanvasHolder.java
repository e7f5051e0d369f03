// Stand-in for Compose ui.graphics' AndroidCanvas (renamed): a DrawCanvas over an android Canvas.
package unnamed;

public final class CanvasHolder implements DrawCanvas {
    public android.graphics.Canvas canvas;

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public android.graphics.Canvas nativeCanvas() {
        return canvas;
    }
}
