/*
 * Three untyped slots take their meaning from the constructor: two VelocityTracker1D for
 * recordSample, a ByteSeriesStore with an optional element for build, or room key, epoch and MAC
 * key bytes for frame sealing. encryptFrame derives a per-message key from the MAC key, the room
 * key plus epoch, and the payload, sender and seq. It then pads the plaintext behind a 4-byte
 * length to a bucket size, encrypts it and writes a JSON frame. decryptFrame checks the room and
 * epoch, derives the same key and strips the padding. Each method casts the slots to its own
 * mode's types, so calling a method of another mode throws ClassCastException.
 */
package unnamed;

import java.security.SecureRandom;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomFrameCodec {
    public long epoch;
    public Object roomKey;
    public Object macKey;

    /**
     * Mode 1 gives two velocity trackers; any other value gives epoch 0, ByteSeriesStore.EMPTY and
     * a null element.
     */
    public RoomFrameCodec(byte mode) {
        switch (mode) {
            case 1:
                this.roomKey = new VelocityTracker1D();
                this.macKey = new VelocityTracker1D();
                return;
            default:
                this.epoch = 0L;
                this.roomKey = ByteSeriesStore.EMPTY;
                this.macKey = null;
                return;
        }
    }

    // The packed value carries two float bit patterns: x in the high word, y in the low word.
    public final void recordSample(long time, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        ((VelocityTracker1D) roomKey).addSample(x, time);

        // Example: packed 0x3F80000040000000 gives x = 1.0 and y = 2.0, and both are recorded at
        // the same time.
        float y = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
        ((VelocityTracker1D) macKey).addSample(y, time);
    }

    /**
     * The element is checked only when the store is non-empty and an element is set, and whether
     * it was found goes to IntHelper.checkArgument before RoomFrame wraps this builder.
     */
    public final RoomFrame build() {
        if (!((ByteSeriesStore) roomKey).isEmpty()) {
            Object obj = macKey;
            if (obj != null) {
                boolean found = ((ByteSeriesStore) roomKey).indexOf(obj) != -1;
                IntHelper.checkArgument(found);
            }
        }
        return new RoomFrame(this);
    }

    public final byte[] deriveTag(String sender, long seq, byte[] payload) {
        SecureRandom random = CryptoUtil.random;
        byte[] macKeyBytes = (byte[]) macKey;
        byte[] roomKeyBytes = (byte[]) roomKey;
        // The epoch is appended to the room key as 8 little-endian bytes.
        byte[] epochBytes = CryptoUtil.longToLeBytes(epoch);
        byte[] roomEpoch = ByteArrays.concat(roomKeyBytes, epochBytes);
        byte[] bytes = sender.getBytes(TextEncoding.CHARSET);
        // Both sealing and opening call this with the same inputs and must concatenate in this
        // order (payload, sender, seq); a frame sealed under another order derives another key and
        // no longer decrypts.
        byte[] payloadBytes = ByteArrays.concat(payload, bytes);
        byte[] seqBytes = CryptoUtil.longToLeBytes(seq);
        byte[] info = ByteArrays.concat(payloadBytes, seqBytes);
        return CryptoUtil.hkdfSha256(macKeyBytes, roomEpoch, info);
    }

    public final byte[] decryptFrame(JSONObject obj, byte[] channelBytes) throws CryptoException {
        String room_id_hex = obj.optString("room_id_hex");
        byte[] roomKeyBytes = (byte[]) roomKey;
        ValueOps hexFormat = new ValueOps((byte) 10);
        // The room id string is built exactly as encryptFrame builds it, and a frame from any
        // other room is rejected before any key work.
        String roomHex = ByteArrays.joinToString(roomKeyBytes, "", hexFormat, 30);
        if (!Intrinsics.areEqual(room_id_hex, roomHex))
            throw new CryptoException("frame belongs to a different room");
        // A missing epoch reads as 0, so such a frame passes only while this codec's epoch is also
        // 0.
        long e = obj.optLong("epoch", 0L);
        if (e != epoch)
            throw new CryptoException("frame epoch " + e + " != current " + epoch);

        // A missing sender becomes "" and a missing seq becomes 0, and both feed the key and the
        // context, so they must match the values used when sealing.
        String sender = obj.optString("sender", "");
        long seq = obj.optLong("seq", 0L);
        byte[] tag = deriveTag(sender, seq, channelBytes);
        SecureRandom random = CryptoUtil.random;
        String nonce64 = obj.optString("nonce_b64", "");
        byte[] nonce = CryptoUtil.decodeBase64Url(nonce64);
        // Built from the same five inputs as in encryptFrame, so both sides produce the same
        // context.
        byte[] context = CryptoUtil.buildContext(channelBytes, roomKeyBytes, epoch, sender, seq);

        String ct64 = obj.optString("ct_b64", "");
        byte[] decrypted = CryptoUtil.xChaChaDecrypt(tag, nonce, context, CryptoUtil.decodeBase64Url(ct64));

        // The plaintext is prefixed with its little-endian length, followed by padding.
        int v = ((decrypted[0] & 0xFF) |
                ((decrypted[1] & 0xFF) << 8) |
                ((decrypted[2] & 0xFF) << 16) |
                ((decrypted[3] & 0xFF) << 24)
        );
        // The length must fit after the 4-byte prefix, and a set top bit reads as negative; for
        // example, 64 decrypted bytes with prefix 10 return bytes 4 to 13.
        if (v < 0 || v + 4 > decrypted.length)
            throw new CryptoException("bad padding length");
        return ByteArrays.copyOfRange(decrypted, 4, 4 + v);
    }

    public final JSONObject encryptFrame(String sender, long seq, byte[] channelBytes, byte[] plaintext) throws JSONException {
        byte[] tag = deriveTag(sender, seq, channelBytes);
        // A fresh random 24-byte nonce is drawn for each frame, the nonce size XChaCha uses.
        byte[] nonce = new byte[24];
        CryptoUtil.random.nextBytes(nonce);
        byte[] roomKeyBytes = (byte[]) roomKey;
        byte[] context = CryptoUtil.buildContext(channelBytes, roomKeyBytes, epoch, sender, seq);
        // Four extra bytes hold the length prefix that decryptFrame reads.
        int needed = plaintext.length + 4;
        int[] buckets = CryptoUtil.paddingBuckets;
        // Use the smallest bucket that fits; beyond the last one, round up to a multiple of it.
        int step = ByteArrays.last(buckets);
        // With last bucket L, a need past L rounds up to a multiple of L; for example, L=1024 and
        // need 1500 give (1024+1500-1)/1024*1024 = 2048.
        int bucket = (ByteArrays.last(buckets) + needed - 1) / ByteArrays.last(buckets) * step;
        // The first bucket that fits wins, so the buckets must be ascending for it to be the
        // smallest.
        for (int size : buckets) {
            if (size >= needed) {
                bucket = size;
                break;
            }
        }
        // Bytes after 4 + length stay zero and form the padding.
        byte[] padded = new byte[bucket];
        // The length is written little-endian, which is the byte order decryptFrame reassembles.
        padded[0] = (byte)(plaintext.length & 0xFF);
        padded[1] = (byte)((plaintext.length >> 8) & 0xFF);
        padded[2] = (byte)((plaintext.length >> 16) & 0xFF);
        padded[3] = (byte)((plaintext.length >> 24) & 0xFF);
        System.arraycopy(plaintext, 0, padded, 4, plaintext.length);
        byte[] ct = CryptoUtil.xChaChaEncrypt(tag, nonce, context, padded);
        String str = "";
        ValueOps hexFormat = new ValueOps((byte) 10);
        String roomHex = ByteArrays.joinToString(roomKeyBytes, str, hexFormat, 30);
        // These keys are exactly the ones decryptFrame reads, and a renamed key there falls back
        // to its default.
        return new JSONObject()
                .put("room_id_hex", roomHex)
                .put("epoch", epoch)
                .put("sender", sender)
                .put("seq", seq)
                .put("nonce_b64", CryptoUtil.encodeBase64Url(nonce))
                .put("ct_b64", CryptoUtil.encodeBase64Url(ct));
    }

    /**
     * Constructor for sealing and opening frames, taking the room key, epoch and MAC key.
     */
    public RoomFrameCodec(byte[] roomKey, long epoch, byte[] macKey) {
        this.roomKey = roomKey;
        this.epoch = epoch;
        this.macKey = macKey;
    }

    /**
     * Leaves epoch at 0 and both slots null.
     */
    public RoomFrameCodec() {

    }
}
