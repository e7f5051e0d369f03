// Stand-in for media3's DefaultBandwidthMeter (renamed): the network type, country, bitrate estimate and sample counters.
package unnamed;

import android.content.Context;

public abstract class NetworkStateTracker {
    public Context context;
    public int lastType;
    public boolean forceUpdate;
    public String countryCode;
    public long bitrate;
    public long sampleStartMs;
    public int activeTransfers;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public final SlidingPercentile percentile = new SlidingPercentile();

    /** The initial bitrate estimate for a network type. */
    public abstract long ensureAtLeastOne(int networkType);

    /** Tells the listeners about a bandwidth sample. */
    public abstract void reportSample(int elapsedMs, long bytes, long bitrate);
}
