// Stand-in for protobuf's InvalidProtocolBufferException (renamed): malformed encoded data.
package unnamed;

import java.io.IOException;

public class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }
}
