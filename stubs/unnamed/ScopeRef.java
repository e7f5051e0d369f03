// Stand-in for okio's BufferedSink as DataStore's serializer writes it (renamed): where the preference bytes go.
package unnamed;

import java.io.OutputStream;

public final class ScopeRef {
    public final OutputStream output;

    public ScopeRef(OutputStream output) {
        this.output = output;
    }
}
