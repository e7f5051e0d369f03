// Stand-in for kotlin.Result.Failure (renamed, short name): the failed value of a runCatching.
package unnamed;

import java.io.Serializable;

public final class cw2 implements Serializable {
    public final Throwable exception;

    public cw2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
