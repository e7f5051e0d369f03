// Stand-in for Compose runtime's Recomposer (renamed), the part its effect-job completion (SwitchFunction kind 27) and the runner's completion (PairCallback kind 24) touch.
package unnamed;

public class RecomposeController {
    public final Object stateLock = new Object();
    public RunnerJob runnerJob;
    public final MutableState state = new MutableState(ControllerState.ShuttingDown);
    public kotlinx.coroutines.CancellableContinuation workContinuation;
    public Throwable closeCause;
}
