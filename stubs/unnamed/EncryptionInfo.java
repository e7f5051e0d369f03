// Stand-in for media3's CryptoInfo (renamed): the platform MediaCodec.CryptoInfo of an encrypted sample.
package unnamed;

public class EncryptionInfo {
    public final android.media.MediaCodec.CryptoInfo platform = new android.media.MediaCodec.CryptoInfo();
}
