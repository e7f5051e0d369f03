// Stand-in for media3's Ac3Reader (renamed): finds an AC-3 or E-AC-3 syncframe (0x0B77) and reads its channel layout.
package unnamed;

public final class AudioStreamReader extends ElementaryStreamReader {
    private static final int[] CHANNEL_COUNT_BY_ACMOD = {2, 1, 2, 3, 3, 4, 4, 5};

    public AudioStreamReader(String containerMimeType) {
        super(1, containerMimeType);
    }

    @Override
    protected TrackFormat findFormat(byte[] data) {
        for (int i = 0; i + 8 <= data.length; i++) {
            if (data[i] != 0x0B || data[i + 1] != 0x77) continue;
            ParsableBitArray bits = new ParsableBitArray(data);
            bits.setPosition(i);
            bits.skipBits(40);
            boolean eac3 = bits.readBits(5) > 10;
            bits.setPosition(i + 2);
            int acmod;
            if (eac3) {
                // strmtyp, substreamid, frmsiz, fscod, numblkscod.
                bits.skipBits(2 + 3 + 11 + 2 + 2);
                acmod = bits.readBits(3);
            } else {
                // crc1, fscod, frmsizecod, bsid, bsmod; then the mix levels acmod has.
                bits.skipBits(16 + 2 + 6 + 5 + 3);
                acmod = bits.readBits(3);
                if ((acmod & 0x01) != 0 && acmod != 1) bits.skipBits(2);
                if ((acmod & 0x04) != 0) bits.skipBits(2);
                if (acmod == 2) bits.skipBits(2);
            }
            int channels = CHANNEL_COUNT_BY_ACMOD[acmod] + (bits.readBit() ? 1 : 0);
            return format(eac3 ? "audio/eac3" : "audio/ac3", channels, -1, -1);
        }
        return null;
    }
}
