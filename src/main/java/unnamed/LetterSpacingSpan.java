/*
 * Span that turns a fixed letter spacing into the em-based value TextPaint uses, by dividing it by
 * text size times horizontal scale, for both drawing and measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float f) {
        this.letterSpacing = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float textScaleX = textSize * textPaint.getTextScaleX();
        // A zero product leaves the paint as is instead of dividing by zero; example: spacing 2 at
        // size 20 and scale 1 sets 0.1 em.
        if (textScaleX == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacing / textScaleX);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float textScaleX = textSize * textPaint.getTextScaleX();
        // Same conversion as for drawing, so measured and drawn widths agree.
        if (textScaleX == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacing / textScaleX);
    }
}
