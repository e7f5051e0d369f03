// Stand-in for media3 HLS content steering: the playlist loader of a rendition (renamed): its URI per pathway and the asset loader of each URI.
package unnamed;

import android.net.Uri;

import java.util.HashMap;

public class UriLoader {
    /** The rendition's URI per pathway id. */
    public static class Info {
        public final HashMap uriById = new HashMap();
    }

    public final Info info = new Info();
    /** AssetLoader by Uri. */
    public final HashMap assetLoaders = new HashMap();
    public final Object owner;
    /** The key of the asset loader in use. */
    public Object activeKey;

    public UriLoader(Object owner) {
        this.owner = owner;
    }

    /** Loads the playlist at uri again through its asset loader; forced loads even when it is not the active one. */
    public void refresh(boolean forced, Uri uri) {
        AssetLoader loader = (AssetLoader) assetLoaders.get(uri);
        if (loader != null) {
            loader.forced = forced;
            if (loader.key.equals(activeKey) || forced) {
                loader.load(uri);
            }
        }
    }
}
