/*
 * IOException type that the download worker treats as final: it fails without retrying.
 */
package unnamed;

import java.io.IOException;

public final class NonRetryableException extends IOException {
    public NonRetryableException(String message) {
        super(message);
    }
}
