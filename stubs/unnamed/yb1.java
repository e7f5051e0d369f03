// Stand-in for media3's HttpDataSource.HttpDataSourceException (renamed): an HTTP failure with its DataSpec (b), whose a is the URI.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public class yb1 extends IOException {
    /** DataSpec: a is the requested URI. */
    public static final class Spec {
        public final Uri a;

        public Spec(Uri uri) {
            this.a = uri;
        }
    }

    public final Spec b;

    public yb1(String message, Uri uri) {
        super(message);
        this.b = new Spec(uri);
    }
}
