/*
 * Wraps a ComposeRect as a ResultBase built with 0. Equality and hash come only from the wrapped
 * state, so two wrappers around equal rects are equal and work as the same map key.
 */
package unnamed;

public final class ViewStateWrapper extends ResultBase {
    public final ComposeRect state;

    public ViewStateWrapper(ComposeRect state) {
        super(0);
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ViewStateWrapper) {
            ViewStateWrapper otherWrapper = (ViewStateWrapper) other;
            return this.state.equals(otherWrapper.state);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final ComposeRect getState() {
        return this.state;
    }
}
