// Stand-in for okio's BufferedSource as DataStore's serializer reads it (renamed): the stored preference bytes.
package unnamed;

import java.io.InputStream;

public final class RawPrefs {
    public final InputStream input;

    public RawPrefs(InputStream input) {
        this.input = input;
    }
}
