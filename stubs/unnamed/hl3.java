// Stand-in for Compose ui.text.style's TextForegroundStyle under its short name (hl3): alpha, color and brush of text.
package unnamed;

public interface hl3 {
    float a();

    long b();

    Brush c();
}
