/*
 * A context menu entry holding a label, an icon resource id and a selection callback, with the key
 * kept by ContextMenuEntry; toString prints the key, the quoted label and the icon id.
 */
package unnamed;

public final class TextContextMenuItem extends ContextMenuEntry {
    public final String label;
    public final int iconRes;
    public final Callback onSelect;

    public TextContextMenuItem(Object key, String label, int iconRes, Callback onSelect) {
        super(key);
        this.label = label;
        this.iconRes = iconRes;
        this.onSelect = onSelect;
    }

    @Override
    public final String toString() {
        return StringBuilderOps.closeWithInt(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label)
                .append("\", leadingIcon="), this.iconRes, ')');
    }
}
