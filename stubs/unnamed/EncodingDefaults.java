// Stand-in for protobuf's Internal charset constants (renamed); the JDK's UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class EncodingDefaults {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private EncodingDefaults() {
    }
}
