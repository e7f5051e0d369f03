// Stand-in for Compose ui.text.input's DeleteAllCommand (renamed).
package unnamed;

public final class DeleteAllEdit extends TextEditCommand {
}
