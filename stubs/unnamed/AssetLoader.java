// Stand-in for media3 HLS content steering: the loader of one playlist URI (renamed), shared by the pathway ids that use the URI.
package unnamed;

import android.net.Uri;

import java.util.HashSet;

public class AssetLoader {
    public final Object owner;
    public final Uri key;
    /** The pathway ids that use this URI. */
    public final HashSet ids = new HashSet();
    public UriLoader parent;
    public boolean loading;
    public boolean forced;
    /** The URI last loaded. */
    public Uri loadedUri;

    public AssetLoader(Object owner, Uri uri, String id) {
        this.owner = owner;
        this.key = uri;
        this.ids.add(id);
    }

    /** Starts loading the playlist at uri. */
    public void load(Uri uri) {
        this.loading = true;
        this.loadedUri = uri;
    }
}
