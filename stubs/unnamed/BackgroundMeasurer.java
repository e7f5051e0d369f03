// Stand-in for Compose ui.text's AndroidParagraphIntrinsics (renamed), as the background text measurement uses it: resolves the typeface, then measures the text's widest line.
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

public class BackgroundMeasurer {
    public final String text;
    public final TextStyle style;
    public final FontLoader fontLoader;
    public final Density density;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** The typeface state: update() resolves it for the style's weight. */
    public final TypefaceState state = new TypefaceState();
    /** The max intrinsic width, in pixels, once measured. */
    public float maxIntrinsicWidth;

    public BackgroundMeasurer(String text, TextStyle style, java.util.List spanStyles, java.util.List placeholders, FontLoader fontLoader, Density density) {
        this.text = text;
        this.style = style;
        this.fontLoader = fontLoader;
        this.density = density;
    }

    public void measure() {
        paint.setTextSize(density.spToPx(TextUnitType.value(style.fontSize)));
        maxIntrinsicWidth = Layout.getDesiredWidth(text, paint);
    }

    public final class TypefaceState {
        public void update() {
            paint.setTypeface(fontLoader.resolve(style.fontWeight));
        }
    }
}
