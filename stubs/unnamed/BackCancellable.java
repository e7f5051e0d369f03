// Stand-in for androidx.activity's OnBackPressedDispatcher.OnBackPressedCancellable (renamed): cancelling takes the callback out of the dispatcher.
package unnamed;

public class BackCancellable implements Cancellation {
    private final BackDispatcher dispatcher;
    private final BackCallback callback;

    public BackCancellable(BackDispatcher dispatcher, BackCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        dispatcher.callbacks.remove(callback);
        callback.cancellables.remove(this);
        callback.enabledChangedCallback = null;
        dispatcher.updateEnabledCallbacks();
    }
}
