// Stand-in for Compose ui's SubcomposeLayout measure policy (renamed): runs the layout's content with the scope and the constraints to measure.
package unnamed;

import java.util.List;

public final class MeasureBinding implements IntrinsicMeasurePolicy {
    public final NodeState state;
    public final kotlin.jvm.functions.Function2 content;
    public final String key;

    public MeasureBinding(NodeState state, kotlin.jvm.functions.Function2 content, String key) {
        this.state = state;
        this.content = content;
        this.key = key;
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        state.reset();
        LayoutResult result = (LayoutResult) content.invoke(scope, new LayoutConstraints(constraints));
        state.refresh(false);
        return result;
    }
}
