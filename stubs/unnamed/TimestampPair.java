// Stand-in for media3's AudioTimestampPoller.AudioTimestampWrapper (renamed): the track's last AudioTimestamp and its frame position widened past 32-bit wraps.
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class TimestampPair {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();
    public long lastRawFrames;
    public boolean wrapPending;
    public long wrapOffset;
    public long wrapCount;
    public long framePosition;

    public TimestampPair(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
