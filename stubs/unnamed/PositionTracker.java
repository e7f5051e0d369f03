// Stand-in for media3's AudioTrackPositionTracker (renamed): head-position sampling state, latency and the smoothed position estimate of an AudioTrack.
package unnamed;

import android.media.AudioTrack;

import java.lang.reflect.Method;

public final class PositionTracker {
    public final ListenerHolder listener;
    public final Clock clock;
    public final AudioTrack audioTrack;
    public final int sampleRate;
    public final TimestampState state;
    public final long[] smoothingBuffer = new long[10];
    public int bufferIndex;
    public int bufferCount;
    public long lastSampleTimeUs;
    public long smoothedOffset;
    public float playbackSpeed = 1f;
    public final boolean useLatencyMethod;
    public Method latencyMethod;
    public long latencyUs;
    public long lastLatencyPollUs;
    public final long deviceOffsetUs;
    public long lastPositionTimeUs = -9223372036854775807L;
    public long lastPositionUs;
    /** The last position taken as reliable. */
    public long reportedPositionUs;

    public PositionTracker(ListenerHolder listener, Clock clock, AudioTrack track, int encoding, int bytesPerFrame, long deviceDelayUs) {
        this.listener = listener;
        this.clock = clock;
        this.audioTrack = track;
        this.sampleRate = track.getSampleRate();
        this.state = new TimestampState(new TimestampPair(track), sampleRate, listener);
        this.useLatencyMethod = Constants.isPcmEncoding(encoding);
        this.deviceOffsetUs = deviceDelayUs;
        try {
            this.latencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
        } catch (NoSuchMethodException e) {
            this.latencyMethod = null;
        }
    }

    /** The head position as an unsigned 32-bit frame count. */
    public long getPlaybackHeadPosition() {
        return 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    }

    /** The position from the head position: smoothed against the system clock once sampled, less the latency. */
    public long estimatePosition(long nowUs) {
        long positionUs = bufferCount == 0
                ? Constants.scale(playbackSpeed, Constants.framesToUs(sampleRate, getPlaybackHeadPosition()))
                : nowUs + smoothedOffset;
        return Math.max(0L, positionUs - latencyUs);
    }

    public void updatePosition(long positionUs) {
        this.reportedPositionUs = positionUs;
    }

    public void reset() {
        bufferIndex = 0;
        bufferCount = 0;
        smoothedOffset = 0L;
        lastSampleTimeUs = 0L;
        lastPositionTimeUs = -9223372036854775807L;
    }
}
