/*
 * Registers a back callback with the dispatcher each time the lifecycle reports ON_START, cancels
 * that registration on ON_STOP and fully cancels on ON_DESTROY. The constructor subscribes to the
 * lifecycle, and onEvent keeps the newest registration in the cancellable field. cancel
 * unsubscribes, removes this binding from the callback's cancellables and cancels that
 * registration.
 */
package unnamed;

// Ties a back callback to a lifecycle and owns the cancellable it registers.
public final class LifecycleCallbackBinding implements EventObserver, Cancellation {

    public final BackDispatcher dispatcher;
    public final IntHelper lifecycle;
    public final BackCallback callbackRecord;
    public BackCancellable cancellable;

    public LifecycleCallbackBinding(BackDispatcher dispatcher, IntHelper lifecycle, BackCallback callbackRecord) {
        // getClass throws NullPointerException here if the record is null, before anything is
        // subscribed.
        callbackRecord.getClass();
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callbackRecord = callbackRecord;
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);

        BackCallback callbackEntry = this.callbackRecord;
        callbackEntry.getClass();
        callbackEntry.cancellables.remove(this);

        BackCancellable currentCancellable = this.cancellable;
        if (currentCancellable != null) {
            currentCancellable.cancel();
        }
        // Nulling the field makes a later cancel skip the registration already cancelled.
        this.cancellable = null;
    }

    @Override
    public final void onEvent(LifecycleSource eventSource, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackCallback callbackEntry = this.callbackRecord;
            callbackEntry.getClass();
            BackDispatcher backDispatcher = this.dispatcher;
            // The callback is appended after those already in the dispatcher, and its new
            // cancellable is recorded on it.
            backDispatcher.callbacks.addLast(callbackEntry);
            BackCancellable newCancellable = new BackCancellable(backDispatcher, callbackEntry);
            callbackEntry.cancellables.add(newCancellable);
            backDispatcher.updateEnabledCallbacks();
            // The enabled set is recomputed with the callback in place, then the callback's
            // enabledChangedCallback gets a bound reference to that same method.
            callbackEntry.enabledChangedCallback = new BoundMethodRef(0, backDispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 5);
            this.cancellable = newCancellable;
        } else {
            if (event == LifecycleEvent.ON_STOP) {
                BackCancellable cancellableToStop = this.cancellable;
                if (cancellableToStop != null) {
                    cancellableToStop.cancel();
                    return;
                }
                return;
            }
            if (event == LifecycleEvent.ON_DESTROY) {
                cancel();
            }
        }
    }
}
