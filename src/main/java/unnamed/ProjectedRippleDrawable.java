package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * A [RippleDrawable] that reports itself as projected while its dirty bounds are computed,
 * unless it is bounded.
 *
 * @param bounded Whether the ripple is bounded. If `true`, the ripple is masked by an opaque
 * drawable and never reports itself as projected.
 */
public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public boolean projected;
    public Color host;

    public ProjectedRippleDrawable(boolean bounded) {
        // Opaque black ripple colour and no content; a bounded ripple gets an opaque white mask,
        // an unbounded one none.
        super(
                ColorStateList.valueOf(-16777216),
                null,
                bounded ? new ColorDrawable(-1) : null
        );
        this.bounded = bounded;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }

    @Override
    public final Rect getDirtyBounds() {
        // projected is true only during the superclass call, so isProjected() is true only then,
        // and only for unbounded ripples.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect bounds = super.getDirtyBounds();
        this.projected = false;
        return bounds;
    }
}
