// Stand-in for Compose foundation.layout's LayoutOrientation (renamed).
package unnamed;

public enum AxisOrientation {
    Horizontal,
    Vertical
}
