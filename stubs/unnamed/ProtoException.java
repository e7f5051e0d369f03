// Stand-in for androidx.datastore.core.CorruptionException (renamed): the stored preferences cannot be read.
package unnamed;

import java.io.IOException;

public class ProtoException extends IOException {
    public ProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
