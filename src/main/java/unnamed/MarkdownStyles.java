package unnamed;

/** The text styles of rendered markdown (LocalMarkdownStyles): body text and headings 1 to 4. */
public final class MarkdownStyles {
    /** Body 15sp; headings 22, 19, 17 and 16sp, the first three bold (MarkdownRenderer makes level 4 bold itself). */
    public static final MarkdownStyles DEFAULT = new MarkdownStyles(style(15, 0, 21), style(22, 700, 28), style(19, 700, 25), style(17, 700, 23), style(16, 0, 22));

    public final TextStyle body;
    public final TextStyle heading1;
    public final TextStyle heading2;
    public final TextStyle heading3;
    public final TextStyle heading4;

    public MarkdownStyles(TextStyle body, TextStyle heading1, TextStyle heading2, TextStyle heading3, TextStyle heading4) {
        this.body = body;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.heading4 = heading4;
    }

    private static TextStyle style(float sp, int weight, float lineHeightSp) {
        return new TextStyle(ColorOps.UNSPECIFIED, TextUnitType.sp(sp), weight, TextUnitType.sp(lineHeightSp), TextUnitType.UNSPECIFIED);
    }
}
