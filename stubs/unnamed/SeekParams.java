// Stand-in for media3's SynchronousMediaCodecAdapter (renamed; the name SeekParams also serves other callers): a started MediaCodec; as PsExtractor builds it, media3's PsScrSeeker, whose timestamp adjuster and buffer it holds.
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

public class SeekParams implements CodecAdapter {
    public MediaCodec codec;
    public TimestampAdjuster timestampAdjuster;
    public Event packetBuffer;

    public SeekParams() {
    }

    public SeekParams(MediaCodec codec, CodecController loudnessController) {
        this.codec = codec;
        if (loudnessController != null && Build.VERSION.SDK_INT >= 35) {
            loudnessController.addMediaCodec(codec);
        }
    }
}
