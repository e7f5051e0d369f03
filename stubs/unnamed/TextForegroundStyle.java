// Stand-in for Compose ui.text.style's TextForegroundStyle (once under the short name hl3, with a, b, c): alpha, color and brush of text.
package unnamed;

public interface TextForegroundStyle {
    float getAlpha();

    long getColor();

    Brush getBrush();
}
