// Stand-in for the renamed suspend function whose frame is LoadContinuation (its owner is not in the code): re-entered with a result, it completes with that result.
package unnamed;

public final class LoadHelper {
    /** Entered fresh (no resume bit) there is nothing to wait for, so it completes at once with arg. */
    public static Object load(Object arg, LoadContinuation frame) {
        if ((frame.label & Integer.MIN_VALUE) != 0) {
            frame.label &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        return arg;
    }
}
