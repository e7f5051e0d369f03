// Stand-in for media3's MediaCodecAdapter (renamed): a configured, started MediaCodec.
package unnamed;

public interface CodecAdapter {
}
