// Stand-in for media3 HLS content steering: a variant or rendition (renamed) with its URI per pathway id.
package unnamed;

import java.util.HashMap;

public class SourceEntry {
    /** The stable id of the variant or rendition. */
    public static class Descriptor {
        public final String id;

        public Descriptor(String id) {
            this.id = id;
        }
    }

    public final Descriptor descriptor;
    public final HashMap urisById = new HashMap();

    public SourceEntry(String id) {
        this.descriptor = new Descriptor(id);
    }
}
