// Stand-in for Compose material3's OutlinedTextField (its holder OutlinedTextFieldKt): the label above an outlined one-line EditText (TextFields.BasicTextField), a tap on the label focuses the field; a PasswordVisualTransformation transformation makes it a password field.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon,
     * trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
     * interactionSource, shape).
     */
    public static void OutlinedTextField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Function2 label,
            Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, ScopeState composer,
            int changed, int changed1, int changed2) {
        composer.startReplaceGroup(1412567079);
        long outline = isError ? ColorOps.fromArgb(0xFFB3261E) : Material.OUTLINE_VARIANT;
        // The field's EditText, so that a tap on the label (which M3 draws inside the field) focuses it.
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new android.view.View[1];
            composer.updateRememberedValue(remembered);
        }
        android.view.View[] editText = (android.view.View[]) remembered;
        Layouts.Column(modifier, Arrangement.spacedBy(4f, null), Alignments.START, (Function3) (scope, c, ch) -> {
            if (label != null) {
                Layouts.Box(Modifiers.clickable(EmptyModifier.INSTANCE, true, () -> editText[0] != null && editText[0].requestFocus()),
                        Alignments.TOP_START, false, (Function3) (box, c1, ch1) -> label.invoke(c1, 0), (ScopeState) c, 0);
            }
            UiModifier field = Modifiers.border(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), 1f, outline, RoundedShape.roundedCorner(4f));
            editText[0] = TextFields.BasicTextField(value, readOnly ? null : onValueChange, Modifiers.padding(field, 12f, 4f), singleLine,
                    visualTransformation instanceof PasswordVisualTransformation, (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
