package unnamed;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

/**
 * This device's room identity: the Ed25519 seed and public key, the peer id (base58 of the key)
 * and the credential the hub is shown (base64url of the prefixed key).
 */
public final class LocalIdentity {
    public final byte[] seed;
    public final byte[] publicKey;
    public final String id;
    public final String idBase64;

    public LocalIdentity(byte[] seed, byte[] publicKey, String id, String idBase64) {
        this.seed = seed;
        this.publicKey = publicKey;
        this.id = id;
        this.idBase64 = idBase64;
    }

    /** The Ed25519 signature of message under this identity's seed. */
    public byte[] sign(byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(this.seed, 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }
}
