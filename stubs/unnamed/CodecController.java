// Stand-in for media3's LoudnessCodecController (renamed): android.media.LoudnessCodecController (API 35) for the codecs it is given.
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

public class CodecController {
    public final LoudnessCodecController controller;

    public CodecController(LoudnessCodecController controller) {
        this.controller = controller;
    }

    public void addMediaCodec(MediaCodec codec) {
        controller.addMediaCodec(codec);
    }
}
