/*
 * Keeps the latest layout constraints in observable state and lets a coroutine wait on that state.
 * createPeriod records the incoming constraints, measures the single child with them and reports
 * the child's size.
 */
package unnamed;

public final class ConstraintLayoutNode implements ValueFlow, MeasureFunction
{
    public final StateHolder constraintsState;
    
    public ConstraintLayoutNode() {
        final long initial = ConstraintDefaults.DEFAULT;
        // Until the first createPeriod call the state holds ConstraintDefaults.DEFAULT.
        this.constraintsState = ComposeHelpers.stateOf(new LayoutConstraints(initial));
    }
    
    @Override
    public final LayoutResult createPeriod(final LayoutScope scope, final LookaheadMeasurable measurable, final long constraints) {
        // Written before the child is measured, so the state already matches the constraints this
        // pass uses.
        this.constraintsState.setValue(null, new LayoutConstraints(constraints));
        final DrawTarget measure = measurable.measure(constraints);
        return scope.layout(measure.width, measure.height, DefaultModels.INSTANCE, new SinglePlacer(measure, (byte)3));
    }
    
    @Override
    public final Object awaitValue(final kotlin.coroutines.Continuation continuation) {
        return SuspendHelpers.await(new StateLambda(this.constraintsState, (byte)1), continuation);
    }
}
