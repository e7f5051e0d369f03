// Stand-in for DataStore's PreferencesProto.PreferenceMap (renamed protobuf-lite message): map<string, Value> preferences = 1.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrefsProto implements PrefProtoResult {
    private final LinkedHashMap<String, PrefValue> preferences = new LinkedHashMap<>();

    public static PrefBuilder newBuilder() {
        return new PrefBuilder(new PrefsProto());
    }

    public static PrefsProto parseFrom(InputStream input) throws ProtoParseException {
        byte[] data;
        try {
            data = input.readAllBytes();
        } catch (IOException e) {
            ProtoParseException failure = new ProtoParseException(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
        PrefsProto proto = new PrefsProto();
        ProtoReader in = new ProtoReader(data, 0, data.length);
        while (!in.atEnd()) {
            // A tag whose field number is zero is skipped here like any other field, where
            // protobuf throws InvalidProtocolBufferException for it.
            int tag = (int) in.readVarint();
            if (tag >>> 3 == 1 && (tag & 7) == 2) {
                ProtoReader entry = in.readDelimited();
                String key = "";
                PrefValue value = new PrefValue();
                while (!entry.atEnd()) {
                    int entryTag = (int) entry.readVarint();
                    if (entryTag == ((1 << 3) | 2)) {
                        key = entry.readString();
                    } else if (entryTag == ((2 << 3) | 2)) {
                        value = PrefValue.parse(entry.readDelimited());
                    } else {
                        entry.skip(entryTag & 7);
                    }
                }
                proto.preferences.put(key, value);
            } else {
                // Unknown fields are dropped here, so toBytes never writes them back, while
                // protobuf-lite keeps them and serializes them again.
                in.skip(tag & 7);
            }
        }
        return proto;
    }

    public Map<String, PrefValue> preferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    public Map<String, PrefValue> mutablePreferencesMap() {
        return preferences;
    }

    private byte[] toBytes() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (Map.Entry<String, PrefValue> e : preferences.entrySet()) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            LogBuffer.writeLengthDelimited(entry, 1, e.getKey().getBytes(StandardCharsets.UTF_8));
            LogBuffer.writeLengthDelimited(entry, 2, e.getValue().toBytes());
            LogBuffer.writeLengthDelimited(o, 1, entry.toByteArray());
        }
        return o.toByteArray();
    }

    @Override
    public int serializedSize(Object schema) {
        return toBytes().length;
    }

    @Override
    public void writeTo(LogBuffer out) throws IOException {
        out.write(toBytes());
    }
}
