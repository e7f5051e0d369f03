// Stand-in for the renamed suspend function whose frame is SuspendContinuation2 (its owner is not in the code): re-entered with a result, it completes with that result.
package unnamed;

public final class SuspendOps {
    public static Object execute(Object first, Object second, SuspendContinuation2 frame) {
        if ((frame.label & Integer.MIN_VALUE) != 0) {
            frame.label &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
