// Stand-in for Compose ui.layout's IntrinsicWidthHeight (renamed).
package unnamed;

public enum DimensionKind {
    Width,
    Height
}
