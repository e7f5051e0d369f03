// Stand-in for Compose ui.text.input's EditCommand (renamed): one edit an input method sends.
package unnamed;

public abstract class TextEditCommand {
}
