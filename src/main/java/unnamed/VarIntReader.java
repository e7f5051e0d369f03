/*
 * reads variable-length integers of 1 to 8 bytes whose length is the position of the highest set
 * bit in the first byte. The remaining bytes follow big-endian. readVarint reads the first byte,
 * works out the length, reads the rest and decodes them through decodeVarint. pending stays true
 * only if reading the remaining bytes throws; the next call then reuses the stored first byte and
 * length and reads the rest again.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {

    /**
     *  determine varint length from first byte.
     * */

    public static final long[] MASKS = {
            0x80L,    // 1 byte
            0x40L,    // 2 bytes
            0x20L,    // 3 bytes
            0x10L,    // 4 bytes
            0x08L,    // 5 bytes
            0x04L,    // 6 bytes
            0x02L,    // 7 bytes
            0x01L     // 8 bytes
    };

    public final byte[] buffer = new byte[8];
    public int varintLength;
    public boolean pending;

    public static long decodeVarint(int length, byte[] buffer, boolean removeMask) {

        long value = buffer[0] & 0xFFL;

        if (removeMask) {
            // clears the length marker bit: first bytes 0x40 0x05 (length 2) decode to 5, or to
            // 0x4005 without removal.
            value &= ~MASKS[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }

        return value;
    }

    public long readVarint(ByteReader src, boolean first, boolean removeMask, int maxVarintLength) throws IOException {
        if (!pending) {
            // returns -1 when the first byte can't be read.
            if (!src.readFully(buffer, 0, 1, first)) {
                return -1L;
            }

            int var = buffer[0] & 0xFF;

            int varIndex = -1;

            // e.g. first byte 0x1A has 0x80, 0x40 and 0x20 clear and 0x10 set, giving length 4.
            for (int i = 0; i < MASKS.length; i++) {
                if ((var & MASKS[i]) != 0L) {
                    varIndex = i + 1;
                    break;
                }
            }

            this.varintLength = varIndex;

            // only a zero first byte matches no mask.
            if (varIndex == -1) {
                Errors.illegalState("No valid varint length mask found");
                return 0;
            }

            pending = true;
        }

        // an over-long varint returns -2 and leaves its remaining bytes unread in the source.
        if (varintLength > maxVarintLength) {
            this.pending = false;
            return -2L;
        }

        // a one-byte varint needs no further bytes.
        if (this.varintLength != 1) {
            src.readFully(buffer, 1, varintLength - 1, false);
        }

        this.pending = false;

        return decodeVarint(varintLength, buffer, removeMask);
    }
}
