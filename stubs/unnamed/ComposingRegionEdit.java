// Stand-in for Compose ui.text.input's SetComposingRegionCommand (renamed).
package unnamed;

/**
 * Compares by identity here; Compose's command compares start and end.
 */
public final class ComposingRegionEdit extends TextEditCommand {
    public final int start;
    public final int end;

    public ComposingRegionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
