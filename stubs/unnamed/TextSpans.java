// Stand-in for Compose's AnnotatedString to platform text conversion: a StyledText's spans as Android spans.
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

public final class TextSpans {
    private TextSpans() {
    }

    /** The plain text when there are no spans, else a SpannableString; a link becomes a ClickableSpan that calls its listener. */
    public static CharSequence toSpanned(StyledText text) {
        if (text.spans.isEmpty()) {
            return text.text;
        }
        SpannableString out = new SpannableString(text.text);
        for (Object[] span : text.spans) {
            int start = (Integer) span[0];
            int end = (Integer) span[1];
            if (start >= end) {
                continue;
            }
            if (span[2] instanceof ClickableLink) {
                ClickableLink link = (ClickableLink) span[2];
                out.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (link.listener != null) {
                            link.listener.onClick(link);
                        }
                    }

                    // Left empty, so link text gets neither the link color nor the underline that
                    // Android's ClickableSpan.updateDrawState adds by default.
                    @Override
                    public void updateDrawState(TextPaint paint) {
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (link.styles != null) {
                    apply(out, link.styles.style, start, end);
                }
            } else {
                apply(out, (TextSpanStyle) span[2], start, end);
            }
        }
        return out;
    }

    private static void apply(SpannableString out, TextSpanStyle style, int start, int end) {
        if (style == null) {
            return;
        }
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (ColorOps.isSpecified(style.color)) {
            out.setSpan(new ForegroundColorSpan(ColorOps.toArgb(style.color)), start, end, flags);
        }
        if (ColorOps.isSpecified(style.background)) {
            out.setSpan(new BackgroundColorSpan(ColorOps.toArgb(style.background)), start, end, flags);
        }
        // Only weight and italic reach a StyleSpan, with weights from 600 up drawn bold; the
        // style's font size makes no span here.
        int weight = style.fontWeight instanceof FontWeight ? ((FontWeight) style.fontWeight).weight : style.fontWeight instanceof Integer ? (Integer) style.fontWeight : 0;
        boolean italic = style.fontStyle != null && style.fontStyle.value == 1;
        if (weight >= 600 || italic) {
            out.setSpan(new StyleSpan(weight >= 600 ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : Typeface.ITALIC), start, end, flags);
        }
        if (style.fontFamily instanceof String) {
            out.setSpan(new TypefaceSpan((String) style.fontFamily), start, end, flags);
        }
        if (style.textDecoration != null && (style.textDecoration.mask & 1) != 0) {
            out.setSpan(new UnderlineSpan(), start, end, flags);
        }
        if (style.textDecoration != null && (style.textDecoration.mask & 2) != 0) {
            out.setSpan(new StrikethroughSpan(), start, end, flags);
        }
    }
}
