package unnamed;

import kotlin.jvm.functions.Function1;

/** True for a crash time of the log that lies more than CrashLog.WINDOW_MS before now. */
public final class ExpiryPredicate implements Function1 {
    public final long now;
    public final CrashLog log;

    public ExpiryPredicate(long now, CrashLog log) {
        this.now = now;
        this.log = log;
    }

    @Override
    public Object invoke(Object time) {
        return now - ((Long) time).longValue() > CrashLog.WINDOW_MS;
    }
}
