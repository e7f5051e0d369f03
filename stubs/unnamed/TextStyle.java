// Stand-in for Compose ui.text's TextStyle (renamed; also mm3 in callers): the look of a text.
package unnamed;

import java.util.Objects;

public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle(ColorOps.UNSPECIFIED, TextUnitType.UNSPECIFIED, 0, TextUnitType.UNSPECIFIED, TextUnitType.UNSPECIFIED);

    /** Color (ColorOps packing); ColorOps.UNSPECIFIED takes the content color. */
    public final long color;
    /** TextUnit (TextUnitType packing). */
    public final long fontSize;
    /** 100..900; 0 unspecified (normal). */
    public final int fontWeight;
    public final long lineHeight;
    public final long letterSpacing;

    public TextStyle(long color, long fontSize, int fontWeight, long lineHeight, long letterSpacing) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
    }

    /** other's specified values over this one's (TextStyle.merge). */
    public TextStyle merge(TextStyle other) {
        if (other == null) {
            return this;
        }
        return new TextStyle(ColorOps.isSpecified(other.color) ? other.color : color,
                TextUnitType.isSpecified(other.fontSize) ? other.fontSize : fontSize,
                other.fontWeight != 0 ? other.fontWeight : fontWeight,
                TextUnitType.isSpecified(other.lineHeight) ? other.lineHeight : lineHeight,
                TextUnitType.isSpecified(other.letterSpacing) ? other.letterSpacing : letterSpacing);
    }

    /** TextStyle.color under its short name (mm3.b() in SharedUtils). */
    public long b() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextStyle && ((TextStyle) o).color == color && ((TextStyle) o).fontSize == fontSize && ((TextStyle) o).fontWeight == fontWeight
                && ((TextStyle) o).lineHeight == lineHeight && ((TextStyle) o).letterSpacing == letterSpacing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, fontSize, fontWeight, lineHeight, letterSpacing);
    }
}
