// Stand-in for Compose ui.graphics.drawscope's DrawContext and DrawTransform (renamed): a DrawScope's canvas with save/restore, matrix and clip.
package unnamed;

public final class DrawContext {
    public final DrawScope scope;
    /** Holds this context (the decompiled code reaches the transform through it). */
    public final ContextHolder holder = new ContextHolder(null);

    public DrawContext(DrawScope scope) {
        this.scope = scope;
        holder.context = this;
    }

    /** The size before a transform, handed back to ContextRestorer.restore. */
    public long saveState() {
        return scope.getSize();
    }

    /** The canvas / transform of this context. */
    public DrawContext transform() {
        return this;
    }

    public void save() {
        scope.canvas.save();
    }

    public void restore() {
        scope.canvas.restore();
    }

    /** Multiplies the canvas matrix by a Compose 4x4 matrix (Matrices layout). */
    public void concat(float[] m) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        scope.canvas.concat(matrix);
    }

    public void clipPath(PathHandle path) {
        scope.canvas.clipPath(path.path);
    }
}
