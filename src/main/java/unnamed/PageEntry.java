package unnamed;

/**
 * A row of the first list of the bookmarks/history panel (ComposeLambda kind 1), a bookmark: its
 * label and its address. Nothing in the build keeps bookmarks yet, so nothing creates one.
 */
public final class PageEntry {
    public final String label;
    public final String value;

    public PageEntry(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
