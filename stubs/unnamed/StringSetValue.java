// Stand-in for DataStore's PreferencesProto.StringSet (renamed protobuf-lite message): repeated string strings = 1.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Unlike protobuf-lite's generated message, parse keeps only the field-1 strings and drops any
 * other field instead of keeping it as an unknown field.
 */
public final class StringSetValue {
    private final ProtoMessage strings = new ProtoMessage();

    public static PrefBuilder newBuilder() {
        return new PrefBuilder(new StringSetValue());
    }

    public ProtoMessage strings() {
        return strings;
    }

    public void addAllStrings(Iterable values) {
        for (Object value : values) {
            strings.add((String) value);
        }
    }

    byte[] toBytes() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (String s : strings) {
            LogBuffer.writeLengthDelimited(o, 1, s.getBytes(StandardCharsets.UTF_8));
        }
        return o.toByteArray();
    }

    static StringSetValue parse(ProtoReader in) throws ProtoParseException {
        StringSetValue set = new StringSetValue();
        while (!in.atEnd()) {
            int tag = (int) in.readVarint();
            if (tag >>> 3 == 1 && (tag & 7) == 2) {
                set.strings.add(in.readString());
            } else {
                in.skip(tag & 7);
            }
        }
        return set;
    }
}
