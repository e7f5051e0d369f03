// Stand-in for an obfuscated flow operator (short name ds0) whose suspend c has SuspendContinuation as its frame: re-entered with a result, it completes with that result.
package unnamed;

public class ds0 {
    public Object c(Object first, Object second, Object third, Object fourth, Object fifth, SuspendContinuation frame) {
        if ((frame.continuationFlags & Integer.MIN_VALUE) != 0) {
            frame.continuationFlags &= Integer.MAX_VALUE;
            kotlin.ResultKt.throwOnFailure(frame.result);
            return frame.result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
