// Stand-in for media3's PsExtractor.PesReader (renamed): one stream's elementary reader, its timestamp adjuster and the PES header it is reading.
package unnamed;

public final class PayloadReaderSlot {
    public final ElementaryStreamReader payloadReader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray pesScratch = new ParsableBitArray(new byte[64]);
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean seenFirstDts;

    public PayloadReaderSlot(ElementaryStreamReader payloadReader, TimestampAdjuster timestampAdjuster) {
        this.payloadReader = payloadReader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
