// Stand-in for kotlin.Result.Failure (renamed): the failed value of a runCatching.
package unnamed;

import java.io.Serializable;

public final class RunCatchingFailure implements Serializable {
    public final Throwable exception;

    public RunCatchingFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
