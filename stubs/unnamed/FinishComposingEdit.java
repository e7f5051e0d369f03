// Stand-in for Compose ui.text.input's FinishComposingTextCommand (renamed).
package unnamed;

public final class FinishComposingEdit extends TextEditCommand {
}
