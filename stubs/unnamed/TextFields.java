// Stand-in for Compose's AndroidView and BasicTextField (renamed holder): a View in the composition; a text field as an EditText.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import kotlin.jvm.functions.Function1;

public final class TextFields {
    private TextFields() {
    }

    /** AndroidView(factory, modifier, update): factory(context) makes the view once; update(view) runs after every composition. */
    public static View AndroidView(Function1 factory, UiModifier modifier, Function1 update, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1783766393);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = factory.invoke(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b));
            composer.updateRememberedValue(remembered);
        }
        View view = (View) remembered;
        Layouts.layout((modifier == null ? EmptyModifier.INSTANCE : modifier).then(new ViewElement(view)), TextKt.EmptyPolicy.INSTANCE, null, composer);
        if (update != null) {
            composer.recordSideEffect(() -> update.invoke(view));
        }
        composer.end(false);
        return view;
    }

    /** BasicTextField(value, onValueChange, modifier, singleLine): an EditText showing value; each edit calls onValueChange(text). */
    public static View BasicTextField(String value, Function1 onValueChange, UiModifier modifier, boolean singleLine, ScopeState composer, int changed) {
        return BasicTextField(value, onValueChange, modifier, singleLine, false, composer, changed);
    }

    /** BasicTextField with a PasswordVisualTransformation when password: the EditText hides its characters. Returns the EditText. */
    public static View BasicTextField(String value, Function1 onValueChange, UiModifier modifier, boolean singleLine, boolean password, ScopeState composer, int changed) {
        // The field is a platform EditText kept in the composition, unlike Compose's
        // BasicTextField, which draws its own text with no View.
        composer.startReplaceGroup(945255183);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new Binding();
            composer.updateRememberedValue(remembered);
        }
        Binding binding = (Binding) remembered;
        binding.onValueChange = onValueChange;
        String text = value == null ? "" : value;
        View field = AndroidView(binding::create, modifier, view -> {
            binding.setText((EditText) view, text, singleLine);
            // Password hiding goes through the EditText's input type here, while
            // PasswordVisualTransformation shows each character as a bullet.
            if (password && (((EditText) view).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == 0) {
                ((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
        return field;
    }

    /** Ties an EditText to the latest onValueChange. */
    static final class Binding implements TextWatcher {
        Function1 onValueChange;
        private boolean updating;

        Object create(Object context) {
            EditText editText = new EditText((Context) context);
            editText.addTextChangedListener(this);
            return editText;
        }

        void setText(EditText editText, String text, boolean singleLine) {
            updating = true;
            if (singleLine != (editText.getMaxLines() == 1)) {
                editText.setSingleLine(singleLine);
                if (!singleLine) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
            }
            if (!text.equals(editText.getText().toString())) {
                editText.setText(text);
                // A value from outside puts the cursor at the end, where Compose's BasicTextField
                // keeps the earlier selection, clipped to the new text.
                editText.setSelection(text.length());
            }
            updating = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!updating && onValueChange != null) {
                onValueChange.invoke(s.toString());
            }
        }
    }
}
