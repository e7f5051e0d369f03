/*
 * Holds the low-level cryptographic helpers: byte and integer encodings (little-endian, unpadded
 * URL-safe Base64, Base58), SHA-256, HKDF-SHA256 and Argon2id key derivation, and
 * XChaCha20-Poly1305 sealing built from HChaCha20 and the library's ChaCha20-Poly1305. The encrypt
 * and decrypt methods derive a subkey through hChaCha20, which runs chachaRound and quarterRound
 * over a 16-word state. buildContext and deriveKey produce the inputs for per-purpose keys. All
 * members are static, and the only shared state is the SecureRandom instance and constant tables.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public abstract class CryptoUtil
{
    /**
     * The URL-safe Base64 alphabet, where each character's index is the 6-bit value it encodes.
     */
    private static final String BASE64_URL_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private static final String BASE58_ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    public static final SecureRandom random = new SecureRandom();

    public static final byte[] emptyBytes = "".getBytes(TextCharsets.SECONDARY);

    public static final byte[] emptyContext = "".getBytes(TextCharsets.SECONDARY);

    public static final byte[] emptySalt = "".getBytes(TextCharsets.SECONDARY);

    public static final byte[] delivLabel = "gk-deliv".getBytes(TextCharsets.SECONDARY);

    public static final int[] emptyWords = new int[0];

    /**
     * Padded sizes of a room frame's plaintext, ascending (RoomFrameCodec.encryptFrame). The first
     * commit's blanked emptyWords is likely this table; these sizes are chosen here.
     */
    public static final int[] paddingBuckets = {256, 512, 1024, 2048, 4096};

    /**
     * The fields are joined in a fixed order: aad, id, 8-byte little-endian number, kind, and
     * 8-byte little-endian epoch. Two parties get the same context only if they pass identical
     * values.
     */
    public static byte[] buildContext(byte[] aad, byte[] id, long number, String kind, long epoch)
    {
        byte[] head = ByteArrays.concat(ByteArrays.concat(ByteArrays.concat("".getBytes(TextCharsets.PRIMARY), aad), id), longToLeBytes(number));
        return ByteArrays.concat(ByteArrays.concat(head, kind.getBytes(TextCharsets.PRIMARY)), longToLeBytes(epoch));
    }

    public static byte[] deriveKey(byte[] rootKey, String suffix, byte[] context)
    {
        // Uses HKDF-SHA256 with an empty salt. The info is the suffix bytes followed by the
        // context, so a different suffix or context gives an unrelated 32-byte key.
        return hkdfSha256(rootKey, new byte[0], ByteArrays.concat(ByteArrays.concat("".getBytes(TextCharsets.PRIMARY), suffix.getBytes(TextCharsets.PRIMARY)), context));
    }

    public static String encodeBase64Url(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i += 3)
        {
            // Packs up to three bytes into a 24-bit group, with missing trailing bytes treated as
            // zero. The output has no padding: one byte gives two characters and two bytes give
            // three. For example, {0xFF} gives n=0xFF0000, indices 63 and 48, and the result "_w".
            int n = (bytes[i] & 0xFF) << 16 | (i + 1 < bytes.length ? (bytes[i + 1] & 0xFF) << 8 : 0) | (i + 2 < bytes.length ? (bytes[i + 2] & 0xFF) : 0);

            sb.append(BASE64_URL_CHARS.charAt((n >> 18) & 63));
            sb.append(BASE64_URL_CHARS.charAt((n >> 12) & 63));

            if (i + 1 < bytes.length)
            {
                sb.append(BASE64_URL_CHARS.charAt((n >> 6) & 63));
            }
            if (i + 2 < bytes.length)
            {
                sb.append(BASE64_URL_CHARS.charAt(n & 63));
            }
        }
        return sb.toString();
    }

    public static int[] chachaRound(int[] s, boolean columns)
    {
        // Works on a copy, so the caller's array is left unchanged and each round returns a fresh
        // state.
        int[] r = Arrays.copyOf(s, s.length);
        if (columns)
        {
            quarterRound(r, 0, 4, 8, 12);
            quarterRound(r, 1, 5, 9, 13);
            quarterRound(r, 2, 6, 10, 14);
            quarterRound(r, 3, 7, 11, 15);
        }
        else
        {
            // Diagonal round: each quarter-round takes one word from each row, shifted one column
            // per row.
            quarterRound(r, 0, 5, 10, 15);
            quarterRound(r, 1, 6, 11, 12);
            quarterRound(r, 2, 7, 8, 13);
            quarterRound(r, 3, 4, 9, 14);
        }
        return r;
    }

    public static final void quarterRound(int[] s, int a, int b, int c, int d)
    {
        // Addition wraps modulo 2^32 through Java int overflow, which matches ChaCha's arithmetic.
        // The steps must run in this order because each one feeds the next.
        s[a] += s[b]; s[d] ^= s[a]; s[d] = Integer.rotateLeft(s[d], 16);
        s[c] += s[d]; s[b] ^= s[c]; s[b] = Integer.rotateLeft(s[b], 12);
        s[a] += s[b]; s[d] ^= s[a]; s[d] = Integer.rotateLeft(s[d], 8);
        s[c] += s[d]; s[b] ^= s[c]; s[b] = Integer.rotateLeft(s[b], 7);
    }

    public static byte[] deriveArgon2Key(String password, byte[] salt) throws NoSuchAlgorithmException
    {
        // A null password counts as empty, and lowercasing with Locale.ROOT keeps the result
        // independent of the platform locale. Passwords that differ only in case or in what the
        // trim removes therefore give the same key.
        String normalized = StringUtils.trim(password != null ? password : "")
                .toString()
                .toLowerCase(java.util.Locale.ROOT);

        if (normalized.length() == 0) return salt;

        // The Argon2 salt is SHA-256 of the caller's salt followed by the normalized password.
        // This always gives a 32-byte salt, whatever length the caller's salt has.
        byte[] kdfSalt = sha256("".getBytes(TextCharsets.PRIMARY), salt, normalized.getBytes(TextCharsets.PRIMARY));
        // Argon2id version 1.3 with 3 passes, 64 MiB of memory and one lane, producing 32 bytes.
        // Changing any of these settings changes every derived key.
        Argon2Parameters params = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id)
                .withVersion(Argon2Parameters.ARGON2_VERSION_13)
                .withIterations(3)
                .withMemoryAsKB(65536) // 64MB
                .withParallelism(1)
                .withSalt(kdfSalt)
                .build();

        Argon2BytesGenerator gen = new Argon2BytesGenerator();
        gen.init(params);
        byte[] result = new byte[32];

        byte[] pwdBytes = normalized.getBytes(TextCharsets.PRIMARY);
        gen.generateBytes(pwdBytes, result);

        return result;
    }

    public static byte[] hChaCha20(byte[] key, byte[] input16)
    {
        int[] state = new int[16];
        int[] constants = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};
        for (int i = 0; i < 4; i++)
        {
            state[i] = constants[i];
        }
        // Key: 32 bytes (8 integers)
        for (int i = 0; i < 8; i++)
        {
            state[i + 4] = readLeInt(key, i * 4);
        }
        // Input: first 16 bytes of the 24-byte nonce
        for (int i = 0; i < 4; i++)
        {
            state[i + 12] = readLeInt(input16, i * 4);
        }

        // Unlike the ChaCha20 block function, HChaCha20 does not add the input state back after
        // the rounds. The output is taken straight from the permuted words.
        int[] rounds = state;
        // Perform 20 rounds (10 double-rounds)
        for (int i = 0; i < 10; i++)
        {
            rounds = chachaRound(rounds, true);  // column round
            rounds = chachaRound(rounds, false); // diagonal round
        }

        byte[] output = new byte[32];

        // Extract words 0-3 (output bytes 0–15)
        for (int i = 0; i < 4; i++)
        {
            int value = rounds[i];
            for (int b = 0; b < 4; b++)
            {
                output[i * 4 + b] = (byte) (value >>> (b * 8));
            }
        }

        // Extract words 12-15 (output bytes 16–31)
        for (int i = 0; i < 4; i++)
        {
            int value = rounds[12 + i];
            for (int b = 0; b < 4; b++)
            {
                output[16 + i * 4 + b] = (byte) (value >>> (b * 8));
            }
        }

        return output;
    }

    public static final int readLeInt(byte[] data, int offset)
    {
        // Reads four bytes as a little-endian int. For example, bytes 01 02 03 04 give 0x04030201.
        // The offset must leave four bytes in range.
        return (data[offset] & 0xFF) |
                ((data[offset + 1] & 0xFF) << 8) |
                ((data[offset + 2] & 0xFF) << 16) |
                ((data[offset + 3] & 0xFF) << 24);
    }

    public static byte[] hkdfSha256(byte[] ikm, byte[] salt, byte[] info)
    {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());

        generator.init(new HKDFParameters(ikm, salt, info));

        byte[] okm = new byte[32];

        generator.generateBytes(okm, 0, okm.length);

        return okm;
    }

    public static String base58Encode(byte[] payload)
    {
        byte[] body = ByteArrays.concat(new byte[]{}, payload);
        // Prepends a zero byte and the payload length, keeping only its low 8 bits. The leading
        // zero makes every result start with '1'. For example, {0x01} gives 00 01 01, which is 257
        // = 4*58+25, so the output is "15S".
        byte[] checkInput = ByteArrays.concat(new byte[]{ (byte) 0x00, (byte) body.length }, body);

        BigInteger number = new BigInteger(1, checkInput);
        StringBuilder sb = new StringBuilder();
        while (number.signum() > 0)
        {
            int rem = number.mod(BigInteger.valueOf(58)).intValue();
            number = number.divide(BigInteger.valueOf(58));
            sb.insert(0, BASE58_ALPHABET.charAt(rem));
        }

        // Each leading zero byte is written as '1', because the BigInteger conversion drops
        // leading zeros.
        for (byte b : checkInput)
        {
            if (b == 0) sb.insert(0, '1'); else break;
        }

        return sb.length() == 0 ? "1" : sb.toString();
    }

    /**
     * Hashes the parts in order, so the result is SHA-256 of their concatenation. The checked
     * exception comes from looking up the JDK provider.
     */
    public static byte[] sha256(byte[]... parts) throws NoSuchAlgorithmException
    {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");

        for (byte[] p : parts)
        {
            digest.update(p);
        }

        byte[] digest1 = digest.digest();
        return digest1;
    }

    public static byte[] longToLeBytes(long value)
    {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++)
        {
            // Writes the least significant byte first. For example, the value 1 gives 01 followed
            // by seven zero bytes.
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    public static byte[] decodeBase64Url(String s) throws CryptoException
    {
        java.io.ByteArrayOutputStream out0 = new java.io.ByteArrayOutputStream();
        // Decodes four characters at a time into 24 bits, mirroring encodeBase64Url. Two, three or
        // four characters give one, two or three bytes, and an empty string gives an empty array.
        for (int i = 0; i < s.length(); i += 4)
        {
            int n = 0;
            int k = 0;

            while ( k < 4 )
            {
                if ( i + k >= s.length() )
                    break;

                int v = StringUtils.indexOf(BASE64_URL_CHARS, s.charAt(i + k), 0, 6);

                if ( v < 0 )
                    throw new CryptoException("bad b64 character");

                n = n | ( v << ( 18 - 6 * k++ ) );
            }

            out0.write( ( n >> 16 ) & 0xFF );

            if ( k > 2 )
                out0.write( ( n >> 8 ) & 0xFF );
            if ( k > 3 )
                out0.write( n & 0xFF );
        }

        byte[] out = out0.toByteArray();
        return out;
    }

    public static byte[] xChaChaDecrypt(byte[] key, byte[] nonce, byte[] aad, byte[] sealed) throws CryptoException
    {
        if ( nonce.length != 24 )
        { Assertions.fail("xchacha nonce must be 24 bytes"); return null; }

        // The XChaCha20 construction: HChaCha20 turns the key and the first 16 nonce bytes into a
        // subkey. The 12-byte nonce is four zero bytes followed by the last 8 nonce bytes. The
        // key, nonce and aad must match those used by xChaChaEncrypt.
        byte[] hKey = CryptoUtil.hChaCha20(key, ByteArrays.copyRange(nonce, 0, 16));
        ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        KeyParameter kp = new KeyParameter(hKey);

        byte[] nonce12 = new byte[12];

        System.arraycopy(nonce, 16, nonce12, 4, 8);

        AEADParameters params = new AEADParameters(kp, 128, nonce12, aad);

        cipher.init(false, params);

        try
        {
            // doFinal checks the trailing 16-byte tag, so the plaintext is sealed.length-16 bytes.
            // Any failure, including a tag mismatch or an input shorter than the tag, becomes the
            // same CryptoException.
            byte[] out = new byte[sealed.length + 16];

            int len = cipher.processBytes(sealed, 0, sealed.length, out, 0);
            len += cipher.doFinal(out, len);
            return java.util.Arrays.copyOf(out, len);
        }
        catch ( Exception e )
        {
            throw new CryptoException("sealed frame failed authentication");
        }
    }

    public static byte[] xChaChaEncrypt(byte[] key, byte[] nonce, byte[] aad, byte[] plaintext)
    {
        if ( nonce.length != 24 )
        { Assertions.fail("xchacha nonce must be 24 bytes"); return null; }

        byte[] hKey = CryptoUtil.hChaCha20(key, ByteArrays.copyRange(nonce, 0, 16));

        ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        KeyParameter kp = new KeyParameter(hKey);

        byte[] nonce12 = new byte[12];
        System.arraycopy(nonce, 16, nonce12, 4, 8);

        AEADParameters params = new AEADParameters(kp, 128, nonce12, aad);
        cipher.init(true, params);

        // The output is the ciphertext followed by a 16-byte tag (128 bits), so it is always
        // plaintext.length+16 bytes long.
        byte[] out = new byte[plaintext.length + 16];

        int len = cipher.processBytes(plaintext, 0, plaintext.length, out, 0);
        // doFinal declares InvalidCipherTextException, which is checked, so it is rethrown as
        // IllegalStateException.
        try { len += cipher.doFinal(out, len); } catch (org.bouncycastle.crypto.InvalidCipherTextException e) { throw new IllegalStateException(e); }
        return java.util.Arrays.copyOf(out, len);
    }
}
