/*
 * Holds every argument of one Geometry.drawSlot call and replays that call when invoked as a
 * two-argument function. invoke takes the composer from its first argument and passes the stored
 * values through unchanged, except for the flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SlotRenderer implements Function2
{
    public final LayoutSpec layout;
    public final LayoutAlias startContent;
    public final LayoutAlias endContent;
    public final ShapeSpec shape;
    public final long offsetStart;
    public final long offsetEnd;
    public final long width;
    public final long height;
    public final LayoutAlias overlay;
    public final int flags;
    
    public SlotRenderer(final LayoutSpec layout, final LayoutAlias startContent, final LayoutAlias endContent, final ShapeSpec shape, final long offsetStart, final long offsetEnd, final long width, final long height, final LayoutAlias overlay, final int flags) {
        this.layout = layout;
        this.startContent = startContent;
        this.endContent = endContent;
        this.shape = shape;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.width = width;
        this.height = height;
        this.overlay = overlay;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final ComposeContext composer = (ComposeContext)composerArg;
        // Bit 0 is set on the stored flags before FlagUtils.updateChanged turns them into the
        // changed value that drawSlot receives.
        final int changed = FlagUtils.updateChanged(this.flags | 0x1);
        final long offsetStart = this.offsetStart;
        final long offsetEnd = this.offsetEnd;
        // The stored offsets, width and height are passed as raw long values, exactly as given to
        // the constructor.
        Geometry.drawSlot(this.layout, this.startContent, this.endContent, this.shape, offsetStart, offsetEnd, this.width, this.height, this.overlay, composer, changed);
        return UnitValue.INSTANCE;
    }
}
