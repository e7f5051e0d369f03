package unnamed;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * A plain HTTP download's progress: built with (totalBytes, done) when the response starts (the
 * total, -1 while unknown, and the bytes already on disk), with (done, speed) while bytes arrive.
 */
public final class ProgressCallback implements Callback {
    public final long totalBytes;
    public final LongRef done;
    public final long speed;
    public final boolean start;

    public ProgressCallback(long totalBytes, LongRef done) {
        this.totalBytes = totalBytes;
        this.done = done;
        this.speed = 0L;
        this.start = true;
    }

    public ProgressCallback(LongRef done, long speed) {
        this.totalBytes = -1L;
        this.done = done;
        this.speed = speed;
        this.start = false;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadItem i = (DownloadItem) arg;
        // Every field is kept but doneBytes (bit 5) and speed (bit 7), and on start totalBytes (bit 4).
        int mask = 32767 & ~32 & ~128;
        return DownloadItem.copy(i, null, this.totalBytes, this.done.element, null, this.speed, null, 0, 0, false,
                false, this.start ? mask & ~16 : mask);
    }
}
