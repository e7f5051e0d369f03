// Stand-in for Compose foundation's Orientation as the scroll semantics node keeps it (renamed).
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
