// Stand-in for kotlinx.coroutines' StartedWhileSubscribed (SharingStarted.WhileSubscribed(stopTimeout, replayExpiration); renamed); hands on to kotlinx-coroutines.
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ScaleLimits implements SharingStarted {
    public final long stopTimeout;
    public final long replayExpiration;

    /**
     * Negative timeouts pass this constructor. kotlinx's StartedWhileSubscribed rejects them at
     * once, but here they fail only when command builds one.
     */
    public ScaleLimits(long stopTimeout, long replayExpiration) {
        this.stopTimeout = stopTimeout;
        this.replayExpiration = replayExpiration;
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeout, replayExpiration).command(subscriptionCount);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScaleLimits && ((ScaleLimits) other).stopTimeout == stopTimeout && ((ScaleLimits) other).replayExpiration == replayExpiration;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(stopTimeout) * 31 + Long.hashCode(replayExpiration);
    }
}
