// Stand-in for media3's AudioAttributes (renamed): usage and content type, as the platform's AudioAttributes.
package unnamed;

import android.media.AudioAttributes;

public final class PlaybackAttributes {
    public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
    public int usage = AudioAttributes.USAGE_MEDIA;

    public AudioAttributes toPlatform() {
        return new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build();
    }
}
