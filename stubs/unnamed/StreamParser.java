// Stand-in for media3's ParsingLoadable.Parser (renamed): parses a manifest read from a stream.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser {
    Object parse(Uri uri, InputStream input) throws IOException;
}
