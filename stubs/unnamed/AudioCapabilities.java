// Stand-in for media3's AudioCapabilities (renamed): the encodings and channel count the audio output takes.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.util.Arrays;
import java.util.List;

public final class AudioCapabilities {
    /** The default encodings: 16-bit PCM. */
    public static final TrackGroupArrayInput defaults = new TrackGroupArrayInput(new Object[] {AudioFormat.ENCODING_PCM_16BIT});

    public final int[] encodings;
    public final int maxChannelCount;

    public AudioCapabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings.clone();
        Arrays.sort(this.encodings);
        this.maxChannelCount = maxChannelCount;
    }

    /** AudioCapabilities.getCapabilitiesInternal: from a plugged HDMI sink's intent, else 16-bit PCM stereo. */
    public static AudioCapabilities from(Context context, Intent hdmiIntent, PlaybackAttributes attributes, AudioDeviceInfo routedDevice, List devices) {
        // Context, attributes, routed device and device list are ignored here, while media3
        // consults them; only the HDMI intent counts.
        if (hdmiIntent != null && hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] encodings = hdmiIntent.getIntArrayExtra("android.media.extra.ENCODINGS");
            if (encodings != null) {
                return new AudioCapabilities(encodings, hdmiIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8));
            }
        }
        return new AudioCapabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioCapabilities && Arrays.equals(encodings, ((AudioCapabilities) other).encodings)
                && maxChannelCount == ((AudioCapabilities) other).maxChannelCount;
    }

    @Override
    public int hashCode() {
        return maxChannelCount + 31 * Arrays.hashCode(encodings);
    }
}
