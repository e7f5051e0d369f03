// Stand-in for Compose ui.viewinterop's AndroidView node (renamed): an android View measured as a node and laid out by the host over it.
package unnamed;

import android.view.View;

public final class ViewElement implements LayoutElement {
    public final View view;

    public ViewElement(View view) {
        this.view = view;
    }

    private static int spec(int min, int max) {
        if (max == LayoutConstraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(max, min == max ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    @Override
    public LayoutResult measure(LayoutScope scope, LookaheadMeasurable inner, long constraints) {
        view.measure(spec(LayoutConstraints.minWidth(constraints), LayoutConstraints.maxWidth(constraints)),
                spec(LayoutConstraints.minHeight(constraints), LayoutConstraints.maxHeight(constraints)));
        int width = LayoutConstraints.constrainWidth(constraints, view.getMeasuredWidth());
        int height = LayoutConstraints.constrainHeight(constraints, view.getMeasuredHeight());
        DrawTarget placeable = inner.measure(LayoutConstraints.fixed(width, height));
        return scope.layout(width, height, DefaultModels.INSTANCE, placement -> {
            PaintCommand.placeAt((PaintCommand) placement, placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ViewElement && ((ViewElement) other).view == view;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(view);
    }
}
