/*
 * Measures layouts through one abstract measure method and derives the four intrinsic sizes from
 * it by default. Each default wraps every child in an IntrinsicMeasurableWrapper tagged with min
 * or max and with width or height. It then runs measure inside an IntrinsicLayoutScope that
 * carries the caller's layout direction and reads back the matching dimension of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    LayoutResult measure(LayoutScope scope, List measurables, long constraints);

    default int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new IntrinsicMeasurableWrapper((MeasurableChild) measurables.get(index), MinMaxMode.Max, DimensionKind.Width, (byte) 0));
        }
        // The given height goes in as the fourth constraint argument and the result's width is
        // returned. An empty child list still runs measure, just with no children.
        return measure(new IntrinsicLayoutScope(scope, scope.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new IntrinsicMeasurableWrapper((MeasurableChild) measurables.get(index), MinMaxMode.Max, DimensionKind.Height, (byte) 0));
        }
        // Height queries mirror the width case: the given width goes in as the second constraint
        // argument and the result's height is returned.
        return measure(new IntrinsicLayoutScope(scope, scope.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new IntrinsicMeasurableWrapper((MeasurableChild) measurables.get(index), MinMaxMode.Min, DimensionKind.Width, (byte) 0));
        }
        return measure(new IntrinsicLayoutScope(scope, scope.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    default int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
        ArrayList wrapped = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new IntrinsicMeasurableWrapper((MeasurableChild) measurables.get(index), MinMaxMode.Min, DimensionKind.Height, (byte) 0));
        }
        return measure(new IntrinsicLayoutScope(scope, scope.getLayoutDirection()), wrapped, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }
}
