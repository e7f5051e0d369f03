// Stand-in for media3's decoder CryptoInfo (renamed): the encryption data of one sample, kept in the platform's MediaCodec.CryptoInfo.
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfo {
    /** The platform CryptoInfo handed to MediaCodec.queueSecureInputBuffer (media3's frameworkCryptoInfo). */
    public final MediaCodec.CryptoInfo iv = new MediaCodec.CryptoInfo();
}
