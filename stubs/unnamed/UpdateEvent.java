// Stand-in for media3 HLS content steering: a playlist update event (renamed): the URI to refresh.
package unnamed;

import android.net.Uri;

public class UpdateEvent {
    public final Uri uri;

    public UpdateEvent(Uri uri) {
        this.uri = uri;
    }
}
