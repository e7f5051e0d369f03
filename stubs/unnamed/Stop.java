// Stand-in for Compose ui.graphics.vector's PathComponent (renamed; named Stop by its caller): one vector path with its fill and stroke brushes.
package unnamed;

import java.util.List;

public final class Stop extends VectorNode {
    /** PathNode commands. */
    public List pathData = kotlin.collections.EmptyList.INSTANCE;
    public Brush fill;
    public Brush stroke;
    public float strokeLineWidth;
    public Callback observer;

    @Override
    public Callback getObserver() {
        return observer;
    }

    @Override
    public void setObserver(Callback2 observer) {
        this.observer = observer;
    }

    /** Fills, then strokes, with the solid colors of the brushes (other brushes draw nothing here). */
    @Override
    public void draw(DrawScope scope) {
        PathHandle path = new PathHandle();
        PathUtils.applyClip(pathData, path);
        if (fill instanceof Length) {
            scope.drawPath(path.path, ((Length) fill).value, 1f, null);
        }
        if (stroke instanceof Length && strokeLineWidth > 0f) {
            scope.drawPath(path.path, ((Length) stroke).value, 1f, new StrokeStyle(strokeLineWidth, 4f, 0, 0, 0));
        }
    }
}
