// Stand-in for the renamed owner of a suspend execute whose frame is CoroutineFrame: re-entered with a result, it completes with that result.
package unnamed;

public class CoroutineBlock {
    public Object execute(Object arg, CoroutineFrame frame) {
        if ((frame.labelBits & Integer.MIN_VALUE) != 0) {
            frame.labelBits &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
