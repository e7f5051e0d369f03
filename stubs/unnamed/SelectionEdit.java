// Stand-in for Compose ui.text.input's SetSelectionCommand (renamed).
package unnamed;

/**
 * Unlike Compose's SetSelectionCommand, it does not override equals or hashCode, so two commands
 * with the same range are not equal.
 */
public final class SelectionEdit extends TextEditCommand {
    public final int start;
    public final int end;

    public SelectionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ')';
    }
}
