// Stand-in for Compose foundation's Orientation as a lazy measure result keeps it (renamed).
package unnamed;

public enum LayoutAxis {
    Vertical,
    Horizontal
}
