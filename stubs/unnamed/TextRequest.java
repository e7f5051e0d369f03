// Stand-in for Compose ui.text.font's TypefaceRequest (renamed): a family, weight (100..900) and style (0 normal, 1 italic).
package unnamed;

public final class TextRequest {
    public final Object fontFamily;
    public final FontFamilyRef font;
    public final int weight;
    public final int style;

    public TextRequest(Object fontFamily, FontFamilyRef font, int weight, int style) {
        this.fontFamily = fontFamily;
        this.font = font;
        this.weight = weight;
        this.style = style;
    }
}
