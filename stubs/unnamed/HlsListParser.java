// Stand-in for media3's HlsPlaylistParser (renamed); the media3 stand-in parses no HLS manifests, so parse says so.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class HlsListParser implements StreamParser {
    public final MultivariantList multivariant;
    public final MediaList previous;

    public HlsListParser(MultivariantList multivariant, MediaList previous) {
        this.multivariant = multivariant;
        this.previous = previous;
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        throw new IOException("HLS manifests are not parsed by the media3 stand-in: " + uri);
    }
}
