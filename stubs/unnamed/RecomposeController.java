// Stand-in for Compose runtime's Recomposer (renamed), the part its effect-job completion (SwitchFunction kind 27), the runner's completion (PairCallback kind 24) and its snapshot apply observer (LambdaDispatcher 25) touch.
package unnamed;

public class RecomposeController {
    public final Object stateLock = new Object();
    public RunnerJob runnerJob;
    public final MutableState state = new MutableState(ControllerState.ShuttingDown);
    public kotlinx.coroutines.CancellableContinuation workContinuation;
    public Throwable closeCause;
    /** The states changed by applied snapshots that the next recomposition is to see. */
    public final r62 snapshotInvalidations = new r62();

    /**
     * Recomposer.deriveStateLocked, under stateLock: sets the state from the pending work and gives the
     * work continuation to resume when there is work (a shutdown drops the work and cancels the waiter).
     */
    public Object deriveStateLocked() {
        if (((ControllerState) state.getValue()).compareTo(ControllerState.ShuttingDown) <= 0) {
            snapshotInvalidations.b();
            if (workContinuation != null) {
                workContinuation.cancel(null);
            }
            workContinuation = null;
            return null;
        }
        ControllerState next;
        if (runnerJob == null) {
            snapshotInvalidations.b();
            next = ControllerState.Inactive;
        } else {
            next = snapshotInvalidations.size > 0 ? ControllerState.PendingWork : ControllerState.Idle;
        }
        state.setValue(next);
        if (next != ControllerState.PendingWork) {
            return null;
        }
        Object work = workContinuation;
        workContinuation = null;
        return work;
    }
}
