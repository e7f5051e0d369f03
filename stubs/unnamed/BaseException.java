// Stand-in for media3's DataSourceException (renamed): an IOException carrying the playback error code.
package unnamed;

import java.io.IOException;

public class BaseException extends IOException {
    public final int reason;

    public BaseException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
