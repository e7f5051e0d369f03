/*
 * Holds default index and flag constants and merges paragraph overrides into existing settings. It
 * returns the given settings object itself when every override is absent or equal to the current
 * value, and a new ParagraphSettings otherwise.
 */
package unnamed;

public abstract class MediaFormatUtil {
    public static final int DEFAULT_INDEX;
    public static final long DEFAULT_FLAGS;

    static {
        DEFAULT_INDEX = 0;
        UnitType[] unitTypes = PackedUnits.types;
        DEFAULT_FLAGS = PackedUnits.UNSPECIFIED;
    }

    // zero, null and a line height without unit bits mean "keep the current value"
    public static final ParagraphSettings copyWithOverrides(ParagraphSettings settings, int i, int i2, long j, TextIndentSpec indent, PlatformParagraphStyle platformStyle, LineHeightSpec lineHeightStyle, int i3, int i4, MotionSpec motion) {
        // The fast path needs every field to be unchanged; an alignment equal to the current one
        // counts the same as zero.
        if (i == 0 || i == settings.alignment) {
            UnitType[] unitTypes = PackedUnits.types;
            if (((j & 0xff00000000L) == 0L || PackedUnits.equal(j, settings.lineHeight)) && (indent == null || indent.equals(settings.indent))
                    && (i2 == 0 || i2 == settings.direction) && (platformStyle == null || platformStyle.equals(settings.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(settings.lineHeightStyle))
                    && (i3 == 0 || i3 == settings.lineBreak) && (i4 == 0 || i4 == settings.hyphens) && (motion == null || motion.equals(settings.motion))) {
                return settings;
            }
        }
        UnitType[] unitTypes = PackedUnits.types;
        // The mask keeps bits 32 to 39, which are the unit bits, so a value of 0 keeps the current
        // line height.
        long lineHeight = (j & 0xff00000000L) == 0L ? settings.lineHeight : j;
        TextIndentSpec newIndent = indent == null ? settings.indent : indent;
        int alignment = i == 0 ? settings.alignment : i;
        int direction = i2 == 0 ? settings.direction : i2;
        PlatformParagraphStyle currentPlatformStyle = settings.platformStyle;
        // A null override keeps a non-null current style; when both are null, the result stays
        // null.
        PlatformParagraphStyle newPlatformStyle = currentPlatformStyle != null && platformStyle == null ? currentPlatformStyle : platformStyle;
        LineHeightSpec newLineHeightStyle = lineHeightStyle == null ? settings.lineHeightStyle : lineHeightStyle;
        int lineBreak = i3 == 0 ? settings.lineBreak : i3;
        int hyphens = i4 == 0 ? settings.hyphens : i4;
        MotionSpec newMotion = motion == null ? settings.motion : motion;
        return new ParagraphSettings(alignment, direction, lineHeight, newIndent, newPlatformStyle, newLineHeightStyle, lineBreak, hyphens, newMotion);
    }
}
