/*
 * Holds a fixed id and URL plus a volatile connection that can be assigned after construction.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class CachedConnection {

    public volatile HttpURLConnection connection;

    public final long id;

    public final String url;

    public CachedConnection(long j2, String str) {
        this.id = j2;
        this.url = str;
    }
}
