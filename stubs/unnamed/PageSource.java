// Stand-in for a renamed media3 source that flushes its timer every five minutes.
package unnamed;

public class PageSource {
    /** A flush target. */
    public interface FlushTimer {
        void flush();
    }

    public long lastFlushMillis;
    public FlushTimer flushTimer;

    /** media3's DefaultAudioSink.getFramesPerEncodedSample: PCM frames in one access unit of an encoded stream. */
    public static int countAccessUnits(int encoding, java.nio.ByteBuffer buffer) {
        switch (encoding) {
            case 5: case 6: case 18: return 1536;
            case 7: case 8: return 512;
            case 9: return 1152;
            case 10: return 1024;
            case 11: case 12: return 2048;
            default: throw new IllegalStateException("Unexpected audio encoding: " + encoding);
        }
    }
}
