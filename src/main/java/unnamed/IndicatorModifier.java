package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The draw-behind lambda of the selection indicator: while selected, a 2dp bar in the accent color
 * along the bottom edge, as wide as the fraction (0..1) that progress gives (a non-number: full width).
 */
public final class IndicatorModifier implements Callback {
    public final long accent;
    public final Function0 progress;
    public final boolean selected;

    public IndicatorModifier(long accent, Function0 progress, boolean selected) {
        this.accent = accent;
        this.progress = progress;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        if (selected) {
            Object value = progress.invoke();
            float fraction = value instanceof Number ? Math.max(0f, Math.min(1f, ((Number) value).floatValue())) : 1f;
            float bar = 2f * scope.getDensity();
            scope.drawRect(accent, DrawScope.pack(0f, scope.height - bar), DrawScope.pack(scope.width * fraction, bar), 1f, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
