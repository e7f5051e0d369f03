// Stand-in for media3 HLS content steering: the playlist loaders by URI (renamed).
package unnamed;

import java.util.HashMap;

public class LoaderRegistry {
    /** UriLoader by playlist Uri. */
    public final HashMap loadersByUri = new HashMap();
}
