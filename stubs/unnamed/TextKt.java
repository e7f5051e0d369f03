// Stand-in for Compose material3's TextKt.Text and LocalTextStyle / LocalContentColor (renamed; also TextHelpers.text... in callers): a text drawn with StaticLayout.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Objects;

public final class TextKt {
    /** LocalTextStyle: the style a Text takes when given none. */
    public static final LocalKey LocalTextStyle = new LocalKey(() -> TextStyle.DEFAULT);
    /** LocalContentColor: the color (a Long or a Color box, ColorOps packing) of a Text without one. */
    public static final LocalKey LocalContentColor = new LocalKey(() -> ColorOps.BLACK);

    private TextKt() {
    }

    /**
     * Text(text, modifier, color, fontWeight, fontSize, letterSpacing, lineHeight, overflow,
     * softWrap, maxLines, minLines, style, composer, changed, changed1, defaults). A set bit of
     * defaults takes that parameter's default; its bit positions follow Material3's 18 parameters:
     * 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 7 letterSpacing, 10 lineHeight, 12 overflow,
     * 13 softWrap, 14 maxLines, 15 minLines, 17 style. fontWeight is a FontWeight, an Integer (100..900) or null.
     * Overflow: 1 clip, 2 ellipsis, 3 visible.
     */
    public static void Text(CharSequence text, UiModifier modifier, long color, Object fontWeight, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, ScopeState composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-2055108902);
        if ((defaults & 2) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            color = ColorOps.UNSPECIFIED;
        }
        if ((defaults & 8) != 0) {
            fontSize = TextUnitType.UNSPECIFIED;
        }
        if ((defaults & 0x20) != 0) {
            fontWeight = null;
        }
        if ((defaults & 0x80) != 0) {
            letterSpacing = TextUnitType.UNSPECIFIED;
        }
        if ((defaults & 0x400) != 0) {
            lineHeight = TextUnitType.UNSPECIFIED;
        }
        if ((defaults & 0x1000) != 0 || overflow == 0) {
            overflow = 1;
        }
        if ((defaults & 0x2000) != 0) {
            softWrap = true;
        }
        // A maxLines of zero or less means no limit in this stub, where Compose's Text throws
        // IllegalArgumentException because maxLines must be positive.
        if ((defaults & 0x4000) != 0 || maxLines <= 0) {
            maxLines = Integer.MAX_VALUE;
        }
        if ((defaults & 0x20000) != 0 || style == null) {
            style = (TextStyle) composer.consume(LocalTextStyle);
        }
        Object contentColor = composer.consume(LocalContentColor);
        long resolvedColor = ColorOps.isSpecified(color) ? color : ColorOps.isSpecified(style.color) ? style.color
                : contentColor instanceof Color ? ((Color) contentColor).value : (Long) contentColor;
        TextStyle merged = style.merge(new TextStyle(resolvedColor, fontSize, fontWeight instanceof FontWeight ? ((FontWeight) fontWeight).weight : fontWeight instanceof Integer ? (Integer) fontWeight : 0, lineHeight, letterSpacing));
        // minLines and both changed masks go unused here, unlike Compose's Text, which makes the
        // text at least minLines lines tall.
        Layouts.layout(modifier.then(new TextElement(text == null ? "" : text, merged, overflow, softWrap, maxLines)), EmptyPolicy.INSTANCE, null, composer);
        composer.end(false);
    }

    /**
     * Text(AnnotatedString, ...) with its $default mask: the bits are those of the String form, but
     * inlineContent takes bit 16 and onTextLayout 17, so style is bit 18. The spans are drawn, and a
     * tap on a link runs the link's listener.
     */
    public static void Text(StyledText text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, TextStyle style, ScopeState composer, int changed,
            int defaults) {
        // inlineContent and onTextLayout are dropped in this stub, while Compose's Text places the
        // inline content and calls onTextLayout with each new layout.
        Text(TextSpans.toSpanned(text), modifier, color, null, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, 0, (defaults & 0xFFFF) | 0x20 | ((defaults & 0x40000) != 0 ? 0x20000 : 0));
    }

    /** A node whose only content is its modifier elements (Compose's EmptyMeasurePolicy): the minimum constraints. */
    static final class EmptyPolicy implements IntrinsicMeasurePolicy {
        static final EmptyPolicy INSTANCE = new EmptyPolicy();

        @Override
        public LayoutResult measure(LayoutScope scope, java.util.List measurables, long constraints) {
            return scope.layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints), DefaultModels.INSTANCE, null);
        }
    }

    /** Lays out and draws a string with StaticLayout (Compose's TextStringSimpleElement). */
    public static final class TextElement implements LayoutElement, DrawElement, PointerElement {
        public final String text;
        /** The text as drawn: the String, or a Spanned with styles and links. */
        public final CharSequence styled;
        public final TextStyle style;
        public final int overflow;
        public final boolean softWrap;
        public final int maxLines;
        private StaticLayout layout;

        public TextElement(CharSequence text, TextStyle style, int overflow, boolean softWrap, int maxLines) {
            this.text = text.toString();
            this.styled = text;
            this.style = style;
            this.overflow = overflow;
            this.softWrap = softWrap;
            this.maxLines = maxLines;
        }

        TextPaint paint(Density density) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.density = density.getDensity();
            float size = TextUnitType.isSpecified(style.fontSize) ? TextUnitType.toPx(style.fontSize, density, 14f * density.getFontScale() * density.getDensity())
                    : density.spToPx(14f);
            paint.setTextSize(size);
            paint.setColor(ColorOps.isSpecified(style.color) ? ColorOps.toArgb(style.color) : 0xFF000000);
            // Weights of 600 and up all draw with the one default bold typeface and lighter ones
            // as regular, whereas Compose picks the font for the exact weight.
            if (style.fontWeight >= 600) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (TextUnitType.isSpecified(style.letterSpacing) && size > 0) {
                float spacing = TextUnitType.isEm(style.letterSpacing) ? TextUnitType.value(style.letterSpacing) : TextUnitType.toPx(style.letterSpacing, density, size) / size;
                paint.setLetterSpacing(spacing);
            }
            return paint;
        }

        @Override
        public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
            TextPaint paint = paint(scope);
            int desired = (int) Math.ceil(Layout.getDesiredWidth(styled, paint));
            int maxWidth = LayoutConstraints.maxWidth(constraints);
            int width = softWrap || overflow == 2 ? Math.min(desired, maxWidth) : desired;
            width = Math.max(width, Math.min(LayoutConstraints.minWidth(constraints), maxWidth));
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(styled, 0, styled.length(), paint, Math.max(0, width))
                    .setIncludePad(false)
                    .setMaxLines(softWrap ? maxLines : 1);
            if (overflow == 2) {
                builder.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (TextUnitType.isSpecified(style.lineHeight)) {
                float lineHeightPx = TextUnitType.toPx(style.lineHeight, scope, paint.getTextSize());
                float fontHeight = paint.getFontMetrics(null);
                if (lineHeightPx > 0 && fontHeight > 0) {
                    builder.setLineSpacing(lineHeightPx - fontHeight, 1f);
                }
            }
            layout = builder.build();
            int lines = layout.getLineCount();
            int height = layout.getLineBottom(lines - 1);
            HashMap<AlignmentKey, Integer> alignmentLines = new HashMap<>();
            alignmentLines.put(Alignments.firstBaseline, layout.getLineBaseline(0));
            alignmentLines.put(Alignments.lastBaseline, layout.getLineBaseline(lines - 1));
            DrawTarget placeable = inner.measure(LayoutConstraints.fixed(LayoutConstraints.constrainWidth(constraints, width),
                    LayoutConstraints.constrainHeight(constraints, height)));
            return scope.layout(placeable.width, placeable.height, alignmentLines, placement -> {
                PaintCommand.placeAt((PaintCommand) placement, placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }

        /** A tap on a link span (android ClickableSpan) runs it. */
        @Override
        public boolean onTap(float x, float y) {
            if (layout == null || !(styled instanceof android.text.Spanned)) {
                return false;
            }
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
            android.text.style.ClickableSpan[] links = ((android.text.Spanned) styled).getSpans(offset, offset, android.text.style.ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            links[0].onClick(null);
            return true;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable drawInner) {
            drawInner.run();
            if (layout != null) {
                canvas.save();
                if (overflow != 3) {
                    canvas.clipRect(0, 0, width, height);
                }
                layout.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TextElement && ((TextElement) o).styled.equals(styled) && ((TextElement) o).style.equals(style)
                    && ((TextElement) o).overflow == overflow && ((TextElement) o).softWrap == softWrap && ((TextElement) o).maxLines == maxLines;
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, style, overflow, softWrap, maxLines);
        }
    }
}
