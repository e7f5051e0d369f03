// Stand-in for the renamed scroll/animation owner whose suspend process has ContinuationState as its frame: re-entered with a result, it completes with that result.
package unnamed;

public class AnimationOwner {
    public Object process(DragHandle handle, AnimationTarget target, float value, float velocity, ContinuationState frame) {
        if ((frame.label & Integer.MIN_VALUE) != 0) {
            frame.label &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        frame.L$0 = handle;
        frame.L$1 = target;
        frame.F$0 = value;
        return kotlin.Unit.INSTANCE;
    }
}
