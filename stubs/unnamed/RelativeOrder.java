// Stand-in for Compose foundation's text-selection Direction (renamed): where a position lies against a selectable.
package unnamed;

public enum RelativeOrder {
    BEFORE,
    ON,
    AFTER
}
