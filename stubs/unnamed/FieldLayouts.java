// Stand-in for Compose material3's TextFieldLayout (renamed holder): places a text field's slots.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FieldLayouts {
    private FieldLayouts() {
    }

    /**
     * TextFieldLayout, laid out plainly: the container behind a padded column of the label (in the style
     * LabelContent gives it) over a row of leading, prefix, the text field with the placeholder under it,
     * suffix and trailing; the supporting text below the container. singleLine, labelPosition, labelProgress
     * and onLabelMeasured place the label in material3's own layout; this one keeps the label above the text.
     */
    public static void NavigationBar(Function2 textField, Function2 placeholder, Function2 label, Function2 leading, Function2 prefix, Function2 suffix,
            Function2 trailing, boolean singleLine, TextAlignment labelPosition, Function0 labelProgress, Function1 onLabelMeasured, Function2 container,
            Function2 supporting, FixedPadding padding, ScopeState composer, int changed, int changed1) {
        composer.startReplaceGroup(-1893438264);
        Layouts.Column(EmptyModifier.INSTANCE, Arrangement.TOP, Alignments.START, (Function3) (column, c, ch) -> {
            ScopeState k = (ScopeState) c;
            Layouts.Box(EmptyModifier.INSTANCE, Alignments.TOP_START, false, (Function3) (box, c2, ch2) -> {
                ScopeState b = (ScopeState) c2;
                slot(b, 1, container);
                Layouts.Column(Modifiers.padding(EmptyModifier.INSTANCE, padding.start, padding.top, padding.end, padding.bottom), Arrangement.TOP,
                        Alignments.START, (Function3) (inner, c3, ch3) -> {
                            ScopeState i = (ScopeState) c3;
                            slot(i, 2, label);
                            Layouts.Row(EmptyModifier.INSTANCE, Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c4, ch4) -> {
                                ScopeState r = (ScopeState) c4;
                                slot(r, 3, leading);
                                slot(r, 4, prefix);
                                Layouts.Box(Modifiers.weight(EmptyModifier.INSTANCE, 1f, true), Alignments.TOP_START, false, (Function3) (field, c5, ch5) -> {
                                    ScopeState f = (ScopeState) c5;
                                    slot(f, 5, placeholder);
                                    slot(f, 6, textField);
                                    return kotlin.Unit.INSTANCE;
                                }, r, 0);
                                slot(r, 7, suffix);
                                slot(r, 8, trailing);
                                return kotlin.Unit.INSTANCE;
                            }, i, 0);
                            return kotlin.Unit.INSTANCE;
                        }, b, 0);
                return kotlin.Unit.INSTANCE;
            }, k, 0);
            k.startReplaceGroup(9);
            if (supporting != null) {
                // material3's supporting text padding: 16dp at the start and end, 4dp above.
                Layouts.Box(Modifiers.padding(EmptyModifier.INSTANCE, 16f, 4f, 16f, 0f), Alignments.TOP_START, false, (Function3) (s, c6, ch6) -> {
                    supporting.invoke(c6, 0);
                    return kotlin.Unit.INSTANCE;
                }, k, 0);
            }
            k.end(false);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /** ProvideContentColorTextStyle(contentColor, textStyle, content): content sees LocalContentColor = color and LocalTextStyle merged with style. */
    public static void publishProgress(long color, TextStyle style, Function2 content, ScopeState composer, int changed) {
        TextStyle merged = ((TextStyle) composer.consume(TextKt.LocalTextStyle)).merge(style);
        CompositionLocals.provide(new ProvidedValue[] {TextKt.LocalContentColor.provides(new Color(color)), TextKt.LocalTextStyle.provides(merged)},
                content, composer, changed >> 3 & 0x70);
    }

    /** One optional slot in its own group, so the groups after it line up whether it is there or not. */
    private static void slot(ScopeState composer, int key, Function2 content) {
        composer.startReplaceGroup(key);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(false);
    }
}
