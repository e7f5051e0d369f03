// Stand-in for okio's BufferedSource.inputStream() as DataStore's PreferencesSerializer reads it (renamed): the stored bytes as a stream.
package unnamed;

import java.io.FilterInputStream;

public final class PrefsStream extends FilterInputStream {
    public final byte kind;

    /** Kind 1: reads the source's input stream. */
    public PrefsStream(RawPrefs source, byte kind) {
        super(source.input);
        this.kind = kind;
    }
}
