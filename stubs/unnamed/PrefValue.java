// Stand-in for DataStore's PreferencesProto.Value (renamed protobuf-lite message): one preference value, a oneof of eight types.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class PrefValue {
    /** The proto field number of the value set (1 boolean, 2 float, 3 integer, 4 long, 5 string, 6 string set, 7 double, 8 bytes), 0 when none. */
    private int valueCase;
    private Object value;

    public static PrefBuilder newBuilder() {
        return new PrefBuilder(new PrefValue());
    }

    public int valueCaseNumber() {
        return valueCase;
    }

    public boolean getBoolean() {
        return valueCase == 1 && (Boolean) value;
    }

    public float getFloat() {
        return valueCase == 2 ? (Float) value : 0f;
    }

    public int getInteger() {
        return valueCase == 3 ? (Integer) value : 0;
    }

    public long getLong() {
        return valueCase == 4 ? (Long) value : 0L;
    }

    public String getString() {
        return valueCase == 5 ? (String) value : "";
    }

    public StringSetValue getStringSet() {
        return valueCase == 6 ? (StringSetValue) value : new StringSetValue();
    }

    public double getDouble() {
        return valueCase == 7 ? (Double) value : 0.0;
    }

    public ProtoBytes getBytes() {
        return valueCase == 8 ? (ProtoBytes) value : ProtoBytes.EMPTY;
    }

    private void set(int valueCase, Object value) {
        this.valueCase = valueCase;
        this.value = value;
    }

    public void setBoolean(boolean v) {
        set(1, v);
    }

    public void setFloat(float v) {
        set(2, v);
    }

    public void setInteger(int v) {
        set(3, v);
    }

    public void setLong(long v) {
        set(4, v);
    }

    /**
     * Takes null without a check, where protobuf-lite's generated setters throw
     * NullPointerException; here the failure comes later, in toBytes.
     */
    public void setString(String v) {
        set(5, v);
    }

    public void setStringSet(StringSetValue v) {
        set(6, v);
    }

    public void setDouble(double v) {
        set(7, v);
    }

    public void setBytes(ProtoBytes v) {
        set(8, v);
    }

    byte[] toBytes() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        switch (valueCase) {
            case 1:
                LogBuffer.writeTag(o, 1, 0);
                LogBuffer.writeVarint(o, (Boolean) value ? 1 : 0);
                break;
            case 2:
                LogBuffer.writeTag(o, 2, 5);
                LogBuffer.writeFixed(o, Float.floatToRawIntBits((Float) value), 4);
                break;
            case 3:
                LogBuffer.writeTag(o, 3, 0);
                LogBuffer.writeVarint(o, (Integer) value);
                break;
            case 4:
                LogBuffer.writeTag(o, 4, 0);
                LogBuffer.writeVarint(o, (Long) value);
                break;
            case 5:
                LogBuffer.writeLengthDelimited(o, 5, ((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case 6:
                LogBuffer.writeLengthDelimited(o, 6, ((StringSetValue) value).toBytes());
                break;
            case 7:
                LogBuffer.writeTag(o, 7, 1);
                LogBuffer.writeFixed(o, Double.doubleToRawLongBits((Double) value), 8);
                break;
            case 8:
                LogBuffer.writeLengthDelimited(o, 8, ((ProtoBytes) value).bytes);
                break;
            default:
                break;
        }
        return o.toByteArray();
    }

    static PrefValue parse(ProtoReader in) throws ProtoParseException {
        PrefValue v = new PrefValue();
        while (!in.atEnd()) {
            int tag = (int) in.readVarint();
            int field = tag >>> 3;
            int wire = tag & 7;
            // Goes by field number alone: protobuf-lite puts a field whose wire type doesn't match
            // into the unknown fields, while here it is read as the declared type.
            switch (field) {
                case 1:
                    v.set(1, in.readVarint() != 0);
                    break;
                case 2:
                    v.set(2, Float.intBitsToFloat((int) in.readFixed(4)));
                    break;
                case 3:
                    v.set(3, (int) in.readVarint());
                    break;
                case 4:
                    v.set(4, in.readVarint());
                    break;
                case 5:
                    v.set(5, in.readString());
                    break;
                case 6:
                    v.set(6, StringSetValue.parse(in.readDelimited()));
                    break;
                case 7:
                    v.set(7, Double.longBitsToDouble(in.readFixed(8)));
                    break;
                case 8: {
                    ProtoReader sub = in.readDelimited();
                    v.set(8, ProtoBytes.copyFrom(sub.pos, sub.end - sub.pos, sub.data));
                    break;
                }
                default:
                    // Unknown fields are skipped and dropped, so toBytes won't write them back;
                    // protobuf-lite keeps them and serializes them again.
                    in.skip(wire);
                    break;
            }
        }
        return v;
    }
}
