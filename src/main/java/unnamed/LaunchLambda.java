package unnamed;

import kotlin.jvm.functions.Function0;

/** Starts a launcher with no input (kind 1: the storage screen's "add folder" opens the SAF folder picker). */
public final class LaunchLambda implements Function0 {
    public final ResultLauncher launcher;
    public final byte kind;

    public LaunchLambda(ResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launcher.launch(null);
        return kotlin.Unit.INSTANCE;
    }
}
