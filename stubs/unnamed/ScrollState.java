// Stand-in for Compose foundation's ScrollState: how far a scrolling container is scrolled, in pixels.
package unnamed;

public final class ScrollState {
    private int value;
    private int maxValue;

    public ScrollState(int initial) {
        this.value = initial;
    }

    public int getValue() {
        return value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    void setMaxValue(int maxValue) {
        this.maxValue = Math.max(0, maxValue);
        if (value > this.maxValue) {
            value = this.maxValue;
        }
    }

    /** Scrolls by delta pixels within 0..maxValue; returns the distance actually scrolled. */
    public float dispatchRawDelta(float delta) {
        int next = Math.max(0, Math.min(maxValue, Math.round(value + delta)));
        int consumed = next - value;
        value = next;
        return consumed;
    }

    public void scrollTo(int target) {
        value = Math.max(0, Math.min(maxValue, target));
    }

    /** rememberScrollState(): one ScrollState per call site. */
    public static ScrollState remember(ScopeState composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new ScrollState(0);
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }
}
