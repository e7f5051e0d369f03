// Stand-in for Compose foundation's TextContextMenuComponent (renamed): a context-menu entry identified by its key.
package unnamed;

public abstract class ContextMenuEntry {
    public final Object key;

    protected ContextMenuEntry(Object key) {
        this.key = key;
    }
}
