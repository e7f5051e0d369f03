// Stand-in for a renamed flow whose suspend collect has SuspendContinuation3 as its frame: re-entered with a result, it completes with that result.
package unnamed;

public class SharedOwner {
    public Object collect(boolean started, SuspendContinuation3 frame) {
        if ((frame.label & Integer.MIN_VALUE) != 0) {
            frame.label &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        frame.started = started;
        return kotlin.Unit.INSTANCE;
    }
}
