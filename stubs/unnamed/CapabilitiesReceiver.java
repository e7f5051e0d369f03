// Stand-in for media3's AudioCapabilitiesReceiver (renamed): the current audio capabilities of the routed output device.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

public class CapabilitiesReceiver {
    public final Context context;
    public PlaybackAttributes attributes;
    public AudioDeviceInfo routedDevice;
    public AudioCapabilities capabilities;

    public CapabilitiesReceiver(Context context, PlaybackAttributes attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /** The output devices the platform lists now. */
    public List devices() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager == null ? java.util.Collections.emptyList() : Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    /** Takes new capabilities when they differ from the current ones. */
    public void update(AudioCapabilities capabilities) {
        if (!capabilities.equals(this.capabilities)) {
            this.capabilities = capabilities;
        }
    }
}
