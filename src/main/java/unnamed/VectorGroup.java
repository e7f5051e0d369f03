/*
 * A group node in a tree of VectorNode children that holds a transform and optional clip paths and
 * draws its children inside them. insertChild adds or replaces a child, sets this group's callback
 * as its observer and folds the child's colours into a shared tint. draw rebuilds the 4x4 matrix
 * only while matrixDirty is set and the clip path only while dirty is set. It then saves the
 * canvas state, applies the matrix and clip, draws every child in list order and restores.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class VectorGroup extends VectorNode {
    public final ArrayList children;
    public String name;

    // True while every child uses one solid colour; tint then holds that colour
    public boolean clipEnabled;
    /**
     * The colour shared by all children so far, valid only while clipEnabled is true.
     */
    public long tint;

    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    /**
     * Cleared by draw after it rebuilds the matrix; while it is false, the cached matrix is
     * reused.
     */
    public boolean matrixDirty;
    /**
     * Cleared by draw after clipPath is refreshed from clipPaths.
     */
    public boolean dirty;
    /**
     * Created on the first rebuild and reset in place on later ones.
     */
    public float[] matrix;

    public PathHandle clipPath;
    public List clipPaths;

    public Callback observer;
    /**
     * Set as the observer of every inserted child.
     */
    public final Callback2 invalidateCallback;

    public VectorGroup() {
        this.children = new ArrayList();
        this.clipEnabled = true;
        this.tint = Color.UNSPECIFIED;
        int defaults = Defaults2.DEFAULT;
        this.clipPaths = EmptyList.INSTANCE;
        this.dirty = true;
        this.invalidateCallback = new Callback2(this, (byte) 17);
        this.name = "";
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.matrixDirty = true;
    }

    @Override
    public final Callback getObserver() {
        return this.observer;
    }

    @Override
    public final void setObserver(Callback2 callback) {
        this.observer = callback;
    }

    /**
     * For a Stop, each non-null fill and stroke must be a Length, whose value is merged; any other
     * brush type ends the single-colour state. A child group is merged only if both groups are
     * still single-colour. Other node types change nothing.
     */
    public final void updateTintFromChild(VectorNode node) {
        if (node instanceof Stop) {
            Stop path = (Stop) node;
            Brush fill = path.fill;
            if (this.clipEnabled && fill != null) {
                if (fill instanceof Length) {
                    mergeTint(((Length) fill).value);
                } else {
                    this.clipEnabled = false;
                    this.tint = Color.UNSPECIFIED;
                }
            }
            Brush stroke = path.stroke;
            if (this.clipEnabled && stroke != null) {
                if (stroke instanceof Length) {
                    mergeTint(((Length) stroke).value);
                } else {
                    this.clipEnabled = false;
                    this.tint = Color.UNSPECIFIED;
                }
            }
            return;
        }
        if (node instanceof VectorGroup) {
            VectorGroup g = (VectorGroup) node;
            if (g.clipEnabled && this.clipEnabled) {
                mergeTint(g.tint);
            } else {
                this.clipEnabled = false;
                this.tint = Color.UNSPECIFIED;
            }
            return;
        }
    }

    /**
     * Does nothing once single-colour state is lost or when the colour is 16L. When the current
     * tint equals 16L, the colour is adopted. Otherwise a difference in red, green or blue ends
     * the state, so colours differing only in alpha keep the first tint.
     */
    public final void mergeTint(long color) {
        if (this.clipEnabled && color != 16L) {
            long current = this.tint;
            if (current == 16L) {
                this.tint = color;
                return;
            }
            int defaults = Defaults2.DEFAULT;
            if (Color.red(current) != Color.red(color)
                    || Color.green(current) != Color.green(color)
                    || Color.blue(current) != Color.blue(color)) {
                this.clipEnabled = false;
                this.tint = Color.UNSPECIFIED;
            }
        }
    }

    /**
     * An index inside the list replaces the child there, and any larger index appends; index 10 on
     * a 3-child list adds at position 3.
     */
    public final void insertChild(int index, VectorNode child) {
        if (index < this.children.size()) {
            this.children.set(index, child);
        } else {
            this.children.add(child);
        }
        updateTintFromChild(child);
        child.setObserver(this.invalidateCallback);
        invalidate();
    }

    @Override
    public final void draw(DrawScope scope) {
        if (this.matrixDirty) {
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = Matrices.create();
                this.matrix = matrix;
            } else {
                Matrices.reset(matrix);
            }
            // Translates by translation plus pivot, rotates, scales, then translates back by the
            // pivot, so rotation and scale act around the pivot point.
            Matrices.translate(matrix, this.translationX + this.pivotX, this.translationY + this.pivotY);
            float angle = this.rotation;
            // The rotation and scale steps touch the matrix only when it has at least 16 entries.
            if (matrix.length >= 16) {
                // Converts degrees to radians and rotates the first two columns about z. For 90
                // degrees, sin is 1 and cos is 0, so the new first column is the old second and
                // the new second is the old first negated.
                double radians = angle * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float r00 = matrix[0];
                float r01 = matrix[4];
                float r02 = -sin;
                float r10 = matrix[1];
                float r11 = matrix[5];
                float r12 = matrix[2];
                float r13 = matrix[6];
                float r20 = matrix[3];
                float r21 = matrix[7];
                matrix[0] = (sin * r01) + (cos * r00);
                matrix[1] = (sin * r11) + (cos * r10);
                matrix[2] = (sin * r13) + (cos * r12);
                matrix[3] = (sin * r21) + (cos * r20);
                matrix[4] = (r01 * cos) + (r00 * r02);
                matrix[5] = (r11 * cos) + (r10 * r02);
                matrix[6] = (r13 * cos) + (r12 * r02);
                matrix[7] = (cos * r21) + (r02 * r20);
            }
            float sx = this.scaleX;
            float sy = this.scaleY;
            if (matrix.length >= 16) {
                // Scales the first column by scaleX and the second by scaleY; the third column is
                // multiplied by 1 and stays unchanged.
                matrix[0] = matrix[0] * sx;
                matrix[1] = matrix[1] * sx;
                matrix[2] = matrix[2] * sx;
                matrix[3] = matrix[3] * sx;
                matrix[4] = matrix[4] * sy;
                matrix[5] = matrix[5] * sy;
                matrix[6] = matrix[6] * sy;
                matrix[7] = matrix[7] * sy;
                matrix[8] = matrix[8] * 1.0f;
                matrix[9] = matrix[9] * 1.0f;
                matrix[10] = matrix[10] * 1.0f;
                matrix[11] = matrix[11] * 1.0f;
            }
            Matrices.translate(matrix, -this.pivotX, -this.pivotY);
            this.matrixDirty = false;
        }
        if (this.dirty) {
            // The clip is rebuilt only when clipPaths is non-empty. With an empty list, draw
            // neither rebuilds nor applies clipPath.
            if (!this.clipPaths.isEmpty()) {
                PathHandle target = this.clipPath;
                if (target == null) {
                    target = PaintFactory.create();
                    this.clipPath = target;
                }
                PathUtils.applyClip(this.clipPaths, target);
            }
            this.dirty = false;
        }
        DrawContext canvas = scope.getDrawContext();
        // The state is saved before any change so the finally block restores it even if a child's
        // draw throws.
        long size = canvas.saveState();
        canvas.transform().save();
        try {
            DrawContext cx = (DrawContext) ((ContextHolder) canvas.holder).context;
            float[] matrix2 = this.matrix;
            if (matrix2 != null) {
                cx.transform().concat(matrix2);
            }
            PathHandle path = this.clipPath;
            if (!this.clipPaths.isEmpty() && path != null) {
                cx.transform().clipPath(path);
            }
            for (VectorNode child : (Iterable<VectorNode>) this.children) {
                child.draw(scope);
            }
        } finally {
            ContextRestorer.restore(canvas, size);
        }
    }

    @Override
    public final String toString() {
        // Appends the name, then each child's text prefixed by a tab and followed by a newline.
        StringBuilder sb = new StringBuilder();
        sb.append("VGroup: ").append(this.name);
        Iterator i = this.children.iterator();
        while (i.hasNext()) {
            VectorNode child = (VectorNode) i.next();
            sb.append("\t").append(child.toString()).append("\n");
        }
        String sb2 = sb.toString();
        return sb2;
    }
}
