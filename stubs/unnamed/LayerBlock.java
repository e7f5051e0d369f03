// Stand-in for Compose ui's graphics-layer block of a placement (renamed; kind 3: an enter/exit transition's alpha and scale): the stand-in LayoutNode applies it to the canvas its layer draws on.
package unnamed;

import android.graphics.Canvas;

public final class LayerBlock {
    /** The animated alpha and scale (Float states), or null for 1. */
    public final DelegatedState alpha;
    public final DelegatedState scale;
    /** The transform origin state; null scales about the center. */
    public final Object origin;
    public final byte kind;

    public LayerBlock(DelegatedState alpha, DelegatedState scale, Object origin, byte kind) {
        this.alpha = alpha;
        this.scale = scale;
        this.origin = origin;
        this.kind = kind;
    }

    /** Draws what follows on canvas with the layer's alpha, scaled about the center of width x height. */
    public void apply(Canvas canvas, int width, int height) {
        float a = alpha != null ? (Float) alpha.getValue() : 1f;
        if (a < 1f) {
            canvas.saveLayerAlpha(null, Math.round(255 * Math.max(0f, a)));
        }
        if (scale != null) {
            float s = (Float) scale.getValue();
            canvas.scale(s, s, width / 2f, height / 2f);
        }
    }
}
