/*
 * Places up to four pre-measured drawables into a PaintCommand scope: an optional leading icon, a
 * trailing icon, a title and a body. Each is moved down by the same offsetY.
 */
package unnamed;

public final class ContentPainter implements Callback
{
    /**
     * Only 0 is handled separately; every other value runs the default branch.
     */
    public final byte kind;
    public final DrawTarget leadingIcon;
    public final boolean hasTrailing;
    public final float trailingAlpha;
    public final DrawTarget trailingIcon;
    public final int trailingX;
    public final float textTop;
    public final float offsetY;
    public final DrawTarget titleText;
    public final int titleX;
    public final float titleY;
    public final DrawTarget bodyText;
    public final int bodyX;
    public final float bodyY;
    public final int contentWidth;
    /**
     * Used only to turn the icon gap into pixels.
     */
    public final LayoutScope density;
    
    public ContentPainter(final DrawTarget leadingIcon, final boolean hasTrailing, final float trailingAlpha, final DrawTarget trailingIcon, final int trailingX, final float textTop, final float offsetY, final DrawTarget titleText, final int titleX, final float titleY, final DrawTarget bodyText, final int bodyX, final float bodyY, final int contentWidth, final LayoutScope density, final byte kind) {
        this.kind = kind;
        this.leadingIcon = leadingIcon;
        this.hasTrailing = hasTrailing;
        this.trailingAlpha = trailingAlpha;
        this.trailingIcon = trailingIcon;
        this.trailingX = trailingX;
        this.textTop = textTop;
        this.offsetY = offsetY;
        this.titleText = titleText;
        this.titleX = titleX;
        this.titleY = titleY;
        this.bodyText = bodyText;
        this.bodyX = bodyX;
        this.bodyY = bodyY;
        this.contentWidth = contentWidth;
        this.density = density;
    }
    
    @Override
    public final Object invoke(final Object argument) {
        // Both branches place the same items in the same order; they differ only in how the gap
        // between the leading icon and the title becomes pixels.
        switch (this.kind) {
            default: {
                final PaintCommand scope = (PaintCommand)argument;
                if (this.leadingIcon != null) {
                    // The leading icon is centred across contentWidth and sits the gap above
                    // titleY; e.g. contentWidth 100 and icon width 24 give x 38, and titleY 50, a
                    // gap of 8 px and offsetY 2 give y 44.
                    PaintCommand.place(scope, this.leadingIcon, (this.contentWidth - this.leadingIcon.width) / 2, MathUtils.roundToInt(this.titleY - this.density.fontScale(ItemTextDimens.iconGap) + this.offsetY));
                }
                // A non-zero alpha places the trailing icon even when hasTrailing is false.
                if (this.hasTrailing || this.trailingAlpha != 0.0f) {
                    PaintCommand.place(scope, this.trailingIcon, this.trailingX, MathUtils.roundToInt(this.textTop + this.offsetY));
                }
                // offsetY is added before rounding, so each position is rounded once; e.g. titleY
                // 10.4 and offsetY 0.3 give 11, not 10.
                PaintCommand.place(scope, this.titleText, this.titleX, MathUtils.roundToInt(this.titleY + this.offsetY));
                PaintCommand.place(scope, this.bodyText, this.bodyX, MathUtils.roundToInt(this.bodyY + this.offsetY));
                return UnitValue.INSTANCE;
            }
            case 0: {
                final PaintCommand scope = (PaintCommand)argument;
                if (this.leadingIcon != null) {
                    // Same as the default branch, except the gap is ItemDimens.iconGap converted
                    // with toPx.
                    PaintCommand.place(scope, this.leadingIcon, (this.contentWidth - this.leadingIcon.width) / 2, MathUtils.roundToInt(this.titleY - this.density.toPx(ItemDimens.iconGap) + this.offsetY));
                }
                if (this.hasTrailing || this.trailingAlpha != 0.0f) {
                    PaintCommand.place(scope, this.trailingIcon, this.trailingX, MathUtils.roundToInt(this.textTop + this.offsetY));
                }
                PaintCommand.place(scope, this.titleText, this.titleX, MathUtils.roundToInt(this.titleY + this.offsetY));
                PaintCommand.place(scope, this.bodyText, this.bodyX, MathUtils.roundToInt(this.bodyY + this.offsetY));
                return UnitValue.INSTANCE;
            }
        }
    }
}
