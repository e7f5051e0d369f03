// Stand-in for a renamed media3 source that flushes its timer every five minutes.
package unnamed;

public class PageSource {
    /** A flush target. */
    public interface FlushTimer {
        void flush();
    }

    public long lastFlushMillis;
    public FlushTimer flushTimer;
}
