// Stand-in for protobuf's CodedInputStream (renamed holder): reads the wire format of the preference messages.
package unnamed;

final class ProtoReader {
    final byte[] data;
    int pos;
    final int end;

    ProtoReader(byte[] data, int start, int end) {
        this.data = data;
        this.pos = start;
        this.end = end;
    }

    boolean atEnd() {
        return pos >= end;
    }

    long readVarint() throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= end) {
                throw new ProtoParseException("truncated varint");
            }
            int b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("malformed varint");
    }

    long readFixed(int count) throws ProtoParseException {
        if (pos + count > end) {
            throw new ProtoParseException("truncated fixed value");
        }
        long v = 0;
        for (int i = 0; i < count; i++) {
            v |= (long) (data[pos++] & 0xFF) << (8 * i);
        }
        return v;
    }

    /** A length-delimited field's content as a reader over the same bytes. */
    ProtoReader readDelimited() throws ProtoParseException {
        int length = (int) readVarint();
        if (length < 0 || pos + length > end) {
            throw new ProtoParseException("truncated message");
        }
        ProtoReader sub = new ProtoReader(data, pos, pos + length);
        pos += length;
        return sub;
    }

    String readString() throws ProtoParseException {
        ProtoReader sub = readDelimited();
        return new String(data, sub.pos, sub.end - sub.pos, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Wire types 3 and 4, the group markers, throw here, while protobuf's skipField skips a whole
     * group and stops at an end-group tag.
     */
    void skip(int wireType) throws ProtoParseException {
        switch (wireType) {
            case 0:
                readVarint();
                break;
            case 1:
                readFixed(8);
                break;
            case 2:
                readDelimited();
                break;
            case 5:
                readFixed(4);
                break;
            default:
                throw new ProtoParseException("unknown wire type " + wireType);
        }
    }
}
