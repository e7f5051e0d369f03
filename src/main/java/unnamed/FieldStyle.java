/*
 * Two styles, Filled and Outlined, with ordinals 0 and 1.
 */
package unnamed;

public enum FieldStyle {
    Filled,
    Outlined;
}
