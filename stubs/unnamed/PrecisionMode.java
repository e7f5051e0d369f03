// Stand-in for Coil's Precision (renamed): whether the decoded size must match the requested size exactly.
package unnamed;

public enum PrecisionMode {
    EXACT, INEXACT, AUTOMATIC
}
