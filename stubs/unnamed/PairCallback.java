// Stand-in for renamed merged two-value lambdas (by kind): 3 and 4 fill a border's path (a path, or a generic outline's path) in the brush's color; 24 ends a Recomposer's shutdown when its runner job completes.
package unnamed;

public final class PairCallback implements Callback {
    private final Object first;
    private final Object second;
    private final byte kind;

    public PairCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 3:
            case 4: {
                PaintCommand path = kind == 3 ? (PaintCommand) first : ((BorderShape) first).path;
                ((DrawScope) input).drawPath(path.path, ((Brush) second).color, 1f, DefaultSingleton.INSTANCE);
                return UnitValue.VALUE;
            }
            default: {
                RecomposeController controller = (RecomposeController) first;
                Throwable effectCause = (Throwable) second;
                Throwable runnerCause = (Throwable) input;
                synchronized (controller.stateLock) {
                    // The effect job's failure is the close cause; the runner's own failure is added to it.
                    if (effectCause != null && runnerCause != null && !(runnerCause instanceof java.util.concurrent.CancellationException)) {
                        effectCause.addSuppressed(runnerCause);
                    }
                    controller.closeCause = effectCause;
                    controller.state.setValue(ControllerState.ShutDown);
                }
                return UnitValue.VALUE;
            }
        }
    }
}
