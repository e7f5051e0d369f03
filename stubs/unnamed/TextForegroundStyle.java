// Stand-in for Compose ui.text.style's TextForegroundStyle: alpha, color and brush of text.
package unnamed;

public interface TextForegroundStyle {
    float getAlpha();

    long getColor();

    Brush getBrush();
}
