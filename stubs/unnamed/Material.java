// Stand-in for Compose material3's Surface, Button, TextButton, IconButton and HorizontalDivider (renamed holder): plain versions on the stand-in's layout.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Material {
    /** Material3 primary (baseline purple) and its on-color. */
    public static final long PRIMARY = ColorOps.fromArgb(0xFF6750A4);
    public static final long ON_PRIMARY = ColorOps.fromArgb(0xFFFFFFFF);
    public static final long OUTLINE_VARIANT = ColorOps.fromArgb(0xFFCAC4D0);

    private Material() {
    }

    /**
     * Surface(modifier, shape, color, contentColor, border width/color, content): a Box clipped to
     * shape with its background, content composed with LocalContentColor = contentColor (when
     * specified).
     */
    public static void Surface(UiModifier modifier, RoundedShape shape, long color, long contentColor, float borderWidth, long borderColor,
            Function2 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-513881741);
        RoundedShape outline = shape == null ? RoundedShape.RECTANGLE : shape;
        UiModifier chain = modifier == null ? EmptyModifier.INSTANCE : modifier;
        chain = Modifiers.background(chain, color, outline);
        if (borderWidth > 0f && ColorOps.isSpecified(borderColor)) {
            chain = Modifiers.border(chain, borderWidth, borderColor, outline);
        }
        chain = Modifiers.clip(chain, outline);
        Layouts.Box(chain, Alignments.TOP_START, true, (Function3) (scope, c, ch) -> {
            withContentColor(contentColor, content, (ScopeState) c);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /** Composes content with LocalContentColor = color, or as is when color is unspecified. */
    public static void withContentColor(long color, Function2 content, ScopeState composer) {
        if (content == null) {
            return;
        }
        if (ColorOps.isSpecified(color)) {
            CompositionLocals.provide(TextKt.LocalContentColor.provides(color), content, composer, 0);
        } else {
            content.invoke(composer, 0);
        }
    }

    /**
     * Button(onClick, modifier, enabled, shape, containerColor, contentColor, contentPadding, content):
     * a clickable row, at least 40dp high, content centered; content gets the RowScope (Layouts.RowColumnScope).
     */
    public static void Button(Function0 onClick, UiModifier modifier, boolean enabled, RoundedShape shape, long containerColor, long contentColor,
            PaddingSpec contentPadding, Function3 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-2106428362);
        RoundedShape outline = shape == null ? RoundedShape.CIRCLE : shape;
        PaddingSpec padding = contentPadding == null ? new FixedPadding(24f, 8f, 24f, 8f) : contentPadding;
        LayoutDirection direction = (LayoutDirection) composer.consume(ComposeLocals.LocalLayoutDirection);
        long container = enabled ? containerColor : ColorOps.withAlpha(0.12f, ColorOps.isSpecified(containerColor) ? containerColor : ColorOps.BLACK);
        long foreground = enabled ? contentColor : ColorOps.withAlpha(0.38f, ColorOps.BLACK);
        UiModifier chain = modifier == null ? EmptyModifier.INSTANCE : modifier;
        chain = Modifiers.heightIn(Modifiers.widthIn(chain, 58f, Float.NaN), 40f, Float.NaN);
        chain = Modifiers.clip(Modifiers.background(chain, container, outline), outline);
        chain = Modifiers.clickable(chain, enabled, onClick);
        chain = Modifiers.padding(chain, padding.left(direction), padding.top(), padding.right(direction), padding.bottom());
        Function2 row = (c, ch) -> {
            Layouts.Row(EmptyModifier.INSTANCE, Arrangement.CENTER, Alignments.CENTER_VERTICALLY, content, (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        };
        Layouts.Box(chain, Alignments.CENTER, false, (Function3) (scope, c, ch) -> {
            withContentColor(foreground, row, (ScopeState) c);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /** TextButton: a Button with no container, primary-colored content and 12dp side padding. */
    public static void TextButton(Function0 onClick, UiModifier modifier, boolean enabled, Function3 content, ScopeState composer, int changed) {
        Button(onClick, modifier, enabled, null, ColorOps.TRANSPARENT, PRIMARY, new FixedPadding(12f, 8f, 12f, 8f), content, composer, changed);
    }

    /** IconButton(onClick, modifier, enabled, content): a 48dp clickable circle, content centered. */
    public static void IconButton(Function0 onClick, UiModifier modifier, boolean enabled, Function2 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1142736216);
        UiModifier chain = Modifiers.size(modifier == null ? EmptyModifier.INSTANCE : modifier, 48f);
        chain = Modifiers.clickable(Modifiers.clip(chain, RoundedShape.CIRCLE), enabled, onClick);
        Layouts.Box(chain, Alignments.CENTER, false, (Function3) (scope, c, ch) -> {
            if (content != null) {
                content.invoke(c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    /** Checkbox(checked, onCheckedChange, modifier, ...): a box glyph; a tap calls onCheckedChange(!checked). */
    public static void Checkbox(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, UiModifier modifier, boolean unused, Object colors,
            ScopeState composer, int changed) {
        UiModifier chain = Modifiers.clickable(modifier == null ? EmptyModifier.INSTANCE : modifier, onCheckedChange != null,
                () -> onCheckedChange.invoke(!checked));
        TextKt.Text(checked ? "\u2611" : "\u2610", chain, PRIMARY, null, 0L, 0L, 0L, 0, false, 1, 0, null, composer, 0, 0, 0x20000);
    }

    /** HorizontalDivider(modifier, thickness, color): a full-width line. */
    public static void HorizontalDivider(UiModifier modifier, float thickness, long color, ScopeState composer, int changed) {
        UiModifier chain = Modifiers.fillMaxWidth(modifier == null ? EmptyModifier.INSTANCE : modifier, 1f);
        chain = Modifiers.background(Modifiers.height(chain, Float.isNaN(thickness) ? 1f : thickness), ColorOps.isSpecified(color) ? color : OUTLINE_VARIANT, null);
        Layouts.Spacer(chain, composer, 0);
    }
}
