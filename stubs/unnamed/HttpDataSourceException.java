// Stand-in for media3's HttpDataSource.HttpDataSourceException (renamed): an HTTP failure with its DataSpec, whose uri is the URI.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public class HttpDataSourceException extends IOException {
    /** DataSpec: uri is the requested URI. */
    public static final class Spec {
        public final Uri uri;

        public Spec(Uri uri) {
            this.uri = uri;
        }
    }

    public final Spec dataSpec;

    public HttpDataSourceException(String message, Uri uri) {
        super(message);
        this.dataSpec = new Spec(uri);
    }
}
