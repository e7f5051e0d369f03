// Stand-in for protobuf's MessageLite (renamed): a message that knows its encoded size and writes itself.
package unnamed;

import java.io.IOException;

public interface PrefProtoResult {
    /** getSerializedSize(schema); the schema argument is unused here. */
    int serializedSize(Object schema);

    void writeTo(LogBuffer out) throws IOException;
}
