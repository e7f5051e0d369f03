// Stand-in for media3's SynchronousMediaCodecAdapter (renamed; the name SeekParams also serves other callers): a started MediaCodec.
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

public class SeekParams implements CodecAdapter {
    public MediaCodec codec;

    public SeekParams() {
    }

    public SeekParams(MediaCodec codec, CodecController loudnessController) {
        this.codec = codec;
        if (loudnessController != null && Build.VERSION.SDK_INT >= 35) {
            loudnessController.addMediaCodec(codec);
        }
    }
}
