// Stand-in for media3's PsDurationReader (renamed; made as kind 0): the first and last SCR of an MPEG program stream, whose difference is its duration.
package unnamed;

public final class PsDurationReader {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public final Event packetBuffer = new Event();
    public boolean durationReadFinished;
    public boolean firstScrReadDone;
    public boolean lastScrReadDone;
    public long firstScrValue = TIME_UNSET;
    public long lastScrValue = TIME_UNSET;
    public long durationUs = TIME_UNSET;

    public PsDurationReader(byte kind) {
    }

    public int finishReadDuration(ByteReader input) {
        packetBuffer.reset(0);
        durationReadFinished = true;
        input.peekBufferPosition = 0;
        return 0;
    }

    public static int peekIntAtPosition(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }

    /** The SCR of the pack header whose start code was just read, or TIME_UNSET when its marker bits are wrong. */
    public static long readScrValueFromPack(Event packetBuffer) {
        if (packetBuffer.limit - packetBuffer.position < 9) return TIME_UNSET;
        byte[] b = new byte[9];
        System.arraycopy(packetBuffer.data, packetBuffer.position, b, 0, 9);
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04 || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return TIME_UNSET;
        }
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20 | ((b[2] & 0xF8L) >> 3) << 15
                | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}
