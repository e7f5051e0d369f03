package unnamed;

import kotlin.jvm.functions.Function0;

/** Progress reads (kind): 4 the update download's fraction done, written / total (0 while the total is unknown). */
public final class ra implements Function0 {
    public final Object target;
    public final byte kind;

    public ra(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DownloadProgress progress = (DownloadProgress) target;
        long total = progress.getTotal();
        return total > 0L ? (float) progress.getWritten() / total : 0f;
    }
}
