// Stand-in for Compose ui.layout's AlignmentLine (renamed): a named line (first or last baseline) a placeable may report.
package unnamed;

public final class AlignmentKey {
    public final String name;

    public AlignmentKey(String name) {
        this.name = name;
    }
}
