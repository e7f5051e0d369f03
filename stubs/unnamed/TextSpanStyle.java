// Stand-in for Compose's SpanStyle (renamed): the styles TextSpans draws (color, weight, italic, family, background, decoration).
package unnamed;

public final class TextSpanStyle {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final FontStyleValue fontStyle;
    public final Object fontFamily;
    public final long background;
    public final TextDecorations textDecoration;

    /**
     * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
     * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
     * shadow) with the $default mask: a set bit takes that parameter's default.
     */
    public TextSpanStyle(long color, long fontSize, Object fontWeight, FontStyleValue fontStyle, Object fontSynthesis, Object fontFamily,
            Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object geometricTransform, Object localeList, long background,
            TextDecorations textDecoration, Object shadow, int mask) {
        this.color = (mask & 1) != 0 ? ColorOps.UNSPECIFIED : color;
        this.fontSize = (mask & 2) != 0 ? TextUnitType.UNSPECIFIED : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.fontStyle = (mask & 8) != 0 ? null : fontStyle;
        this.fontFamily = (mask & 0x20) != 0 ? null : fontFamily;
        this.background = (mask & 0x800) != 0 ? ColorOps.UNSPECIFIED : background;
        this.textDecoration = (mask & 0x1000) != 0 ? null : textDecoration;
    }
}
