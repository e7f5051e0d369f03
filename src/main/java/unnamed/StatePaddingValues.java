/*
 * Padding whose four sides are read from a state holder that starts at zero on every side, so
 * storing another PaddingSpec changes every later read.
 */
package unnamed;

public final class StatePaddingValues implements PaddingSpec {
    public final StateHolder state;

    public StatePaddingValues() {
        this.state = MathUtil.mutableStateOf(new FixedPadding(0.0f, 0.0f, 0.0f, 0.0f));
    }

    @Override
    public final float bottom() {
        // Each getter casts the held value, so the state must hold a PaddingSpec.
        return ((PaddingSpec)this.state.getValue()).bottom();
    }

    @Override
    public final float left(final LayoutDirection layoutDirection) {
        return ((PaddingSpec)this.state.getValue()).left(layoutDirection);
    }

    @Override
    public final float right(final LayoutDirection layoutDirection) {
        return ((PaddingSpec)this.state.getValue()).right(layoutDirection);
    }

    @Override
    public final float top() {
        return ((PaddingSpec)this.state.getValue()).top();
    }
}
