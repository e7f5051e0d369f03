// Stand-in for media3's MediaCodecAdapter.Factory (renamed).
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(HttpRequest configuration) throws IOException;
}
