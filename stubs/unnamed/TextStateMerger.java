// Stand-in for Compose ui.text's TextStyle.resolveDefaults (renamed holder): a style with its unset values filled in.
package unnamed;

public final class TextStateMerger {
    /** Unset color black, font size 14 sp, weight 400, letter spacing 0; the line height stays as given. */
    public static TextStyle resolve(TextStyle style, LayoutDirection layoutDirection) {
        return new TextStyle(ColorOps.isSpecified(style.color) ? style.color : ColorOps.BLACK,
                TextUnitType.isSpecified(style.fontSize) ? style.fontSize : TextUnitType.sp(14f),
                style.fontWeight != 0 ? style.fontWeight : 400, style.lineHeight,
                TextUnitType.isSpecified(style.letterSpacing) ? style.letterSpacing : TextUnitType.sp(0f));
    }
}
