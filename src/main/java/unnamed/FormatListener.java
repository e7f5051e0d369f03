/*
 * Callback told of each video frame's timing, track format and MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface FormatListener {
    public void onVideoFrame(long presentationTime, long releaseTime, TrackFormat format, MediaFormat mediaFormat);
}
