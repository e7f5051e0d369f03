// Stand-in for Compose's TextDecoration (renamed): a mask of underline (1) and line-through (2).
package unnamed;

public final class TextDecorations {
    public static final TextDecorations UNDERLINE = new TextDecorations(1);
    public static final TextDecorations LINE_THROUGH = new TextDecorations(2);

    public final int mask;

    public TextDecorations(int mask) {
        this.mask = mask;
    }
}
