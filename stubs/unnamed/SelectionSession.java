// Stand-in for Compose ui.text.input's TextInputSession (renamed): a text field's session with the input service.
package unnamed;

public final class SelectionSession {
}
