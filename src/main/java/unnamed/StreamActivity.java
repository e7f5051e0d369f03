package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the torrent service knows of a running stream (the player reading a torrent): how many
 * streams are open, when one last read data (System.nanoTime() in ms) and how far it got. The
 * service keeps its locks while a stream moves; nothing in the build writes these yet.
 */
public final class StreamActivity {
    public static final AtomicInteger active = new AtomicInteger(0);
    public static final AtomicLong lastActiveAt = new AtomicLong(0L);
    public static final AtomicLong progress = new AtomicLong(0L);
    /** A stream that read nothing for this long (ms) no longer counts as active. */
    public static final long idleTimeoutMs = 60000L;

    private StreamActivity() {
    }
}
