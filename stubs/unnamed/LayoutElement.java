// Stand-in for Compose ui.layout's LayoutModifier: a modifier element that measures and places what it wraps.
package unnamed;

public interface LayoutElement extends UiModifier {
    LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints);
}
