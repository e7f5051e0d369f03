// Stand-in for the okio BufferedSource that okio's zip reader walks (renamed); hands on to okio.
package unnamed;

import java.io.IOException;

import okio.BufferedSource;

public final class ZipSource {
    public final BufferedSource source;

    public ZipSource(BufferedSource source) {
        this.source = source;
    }

    /** The next 8 bytes as a little-endian long, as zip fields are stored. */
    public long readLong() {
        try {
            return source.readLongLe();
        } catch (IOException e) {
            ZipSource.<RuntimeException>sneakyThrow(e);
            return 0L;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
