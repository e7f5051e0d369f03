// Stand-in for okhttp3.MediaType's companion (renamed); hands on to the real MediaType.
package unnamed;

import okhttp3.MediaType;

public final class MediaTypes {
    private MediaTypes() {
    }

    /** MediaType.parse: the media type, or null when the string is not one. */
    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }
}
