// Stand-in for androidx.activity.result's ActivityResultRegistry.CallbackAndContract (renamed): a key's callback and contract.
package unnamed;

public final class CallbackEntry {
    public final ResultCallback callback;
    public final ComposeHelpers contract;

    public CallbackEntry(ResultCallback callback, ComposeHelpers contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
