// Stand-in for Compose foundation's Selection.AnchorInfo (renamed): the selectable id an end of a selection is in.
package unnamed;

public final class Range {
    public final long key;

    public Range(long key) {
        this.key = key;
    }
}
