// Stand-in for androidx.activity.compose's result callback (renamed, merged by kind; 0 calls the latest onResult the state holds).
package unnamed;

public final class ResultCallback {
    private final StateHolder currentCallback;
    private final byte kind;

    public ResultCallback(StateHolder currentCallback, byte kind) {
        this.currentCallback = currentCallback;
        this.kind = kind;
    }

    public void onResult(Object result) {
        ((kotlin.jvm.functions.Function1) currentCallback.getValue()).invoke(result);
    }
}
