// Stand-in for Compose ui.node's LayoutModifierNode (renamed): a modifier node that measures and places what it wraps; in a modifier chain the stand-in's LayoutNode measures through it as through any LayoutElement.
package unnamed;

public interface LayoutModifierNode extends LayoutElement {
    int minIntrinsicWidth(IntrinsicScope scope, LookaheadMeasurable measurable, int height);

    int maxIntrinsicWidth(IntrinsicScope scope, LookaheadMeasurable measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, LookaheadMeasurable measurable, int width);

    int maxIntrinsicHeight(IntrinsicScope scope, LookaheadMeasurable measurable, int width);
}
