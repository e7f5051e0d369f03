// Stand-in for Compose ui.text.input's PasswordVisualTransformation (renamed): a text field given it shows each character as a dot (OutlinedTextFieldKt passes it on as a password input type).
package unnamed;

public final class PasswordVisualTransformation {
}
