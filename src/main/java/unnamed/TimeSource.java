package unnamed;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/** Clock lambdas, chosen by kind: 13 is the monotonic clock in ms (SystemClock.elapsedRealtime) the service's lock timing reads. */
public final class TimeSource implements Function0 {
    public final byte kind;

    public TimeSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 13, the only one the build constructs: the monotonic clock in ms.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    /** invoke under the name TorrentService reads. */
    public final Object now() {
        return invoke();
    }
}
