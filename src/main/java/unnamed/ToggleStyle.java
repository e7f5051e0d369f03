/*
 * Pairs a StyleSpec with an on/off flag; the constructor treats any nonzero int as enabled.
 */
package unnamed;

public final class ToggleStyle {
    public final boolean enabled;
    public final StyleSpec style;

    public ToggleStyle(int enabled, StyleSpec style) {
        this.enabled = enabled != 0;
        this.style = style;
    }
}
