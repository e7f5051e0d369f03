// Stand-in for Compose ui.unit's LayoutDirection (renamed).
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl
}
