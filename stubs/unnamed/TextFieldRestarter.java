// Stand-in for Compose material3's CommonDecorationBox restart lambda (renamed): composes SharedUtils.TextFieldContent again with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TextFieldRestarter implements Function2 {
    private final CharSequence text;
    private final Function2 textField;
    private final TextAlignment labelPosition;
    private final ComposableBlock label;
    private final ComposableBlock placeholder;
    private final ComposableBlock prefix;
    private final ComposableBlock supporting;
    private final boolean singleLine;
    private final boolean enabled;
    private final boolean isError;
    private final InteractionSource interactionSource;
    private final FixedPadding contentPadding;
    private final FieldColors colors;
    private final ComposableBlock container;
    private final int changed;
    private final int changed1;

    public TextFieldRestarter(CharSequence text, Function2 textField, TextAlignment labelPosition, ComposableBlock label, ComposableBlock placeholder,
            ComposableBlock prefix, ComposableBlock supporting, boolean singleLine, boolean enabled, boolean isError, InteractionSource interactionSource,
            FixedPadding contentPadding, FieldColors colors, ComposableBlock container, int changed, int changed1) {
        this.text = text;
        this.textField = textField;
        this.labelPosition = labelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.prefix = prefix;
        this.supporting = supporting;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SharedUtils.TextFieldContent(text, textField, labelPosition, label, placeholder, prefix, supporting, singleLine, enabled, isError,
                interactionSource, contentPadding, colors, container, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1),
                IntHelper.updateChangedFlags(changed1));
        return kotlin.Unit.INSTANCE;
    }
}
