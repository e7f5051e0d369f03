package unnamed;

/** The app's text sizes, read through TypographyLocals.LOCAL_TYPOGRAPHY: small 12/16 sp, medium 14/20 sp. */
public final class TextStyles {
    public static final TextStyles DEFAULT = new TextStyles(style(12f, 16f), style(14f, 20f));

    public final TextStyle small;
    public final TextStyle medium;
    /** The same styles under the names ComposeLambda reads: label and caption small, body medium. */
    public final TextStyle label;
    public final TextStyle caption;
    public final TextStyle body;

    public TextStyles(TextStyle small, TextStyle medium) {
        this.small = small;
        this.medium = medium;
        this.label = small;
        this.caption = small;
        this.body = medium;
    }

    private static TextStyle style(float size, float lineHeight) {
        return new TextStyle(ColorOps.UNSPECIFIED, TextUnitType.sp(size), 0, TextUnitType.sp(lineHeight), TextUnitType.UNSPECIFIED);
    }
}
