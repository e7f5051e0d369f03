package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;

/** The room chat's sealed frames: JSON with room id, epoch, sender, seq, nonce and padded ciphertext. */
public class RoomFrameCodecTest {
    private static final byte[] ROOM = {1, 2, 3, (byte) 0xab};
    private static final byte[] MAC_KEY = new byte[32];
    private static final byte[] CHANNEL = "chat".getBytes(StandardCharsets.UTF_8);

    @Test
    public void frameOpensOnlyInItsRoomEpochAndUnchanged() throws Exception {
        RoomFrameCodec codec = new RoomFrameCodec(ROOM, 3L, MAC_KEY);
        byte[] text = "hello room".getBytes(StandardCharsets.UTF_8);
        JSONObject frame = codec.encryptFrame("alice", 7L, CHANNEL, text);

        assertEquals("010203ab", frame.getString("room_id_hex"));
        assertEquals(3L, frame.getLong("epoch"));
        // The plaintext is padded to the smallest bucket (plus the 16-byte tag), hiding its length.
        assertEquals(CryptoUtil.paddingBuckets[0] + 16, CryptoUtil.decodeBase64Url(frame.getString("ct_b64")).length);
        assertArrayEquals(text, codec.decryptFrame(new JSONObject(frame.toString()), CHANNEL));

        assertRefused("frame belongs to a different room",
                new RoomFrameCodec(new byte[] {9}, 3L, MAC_KEY), frame, CHANNEL);
        assertRefused("frame epoch 3 != current 4", new RoomFrameCodec(ROOM, 4L, MAC_KEY), frame, CHANNEL);
        // Sender, seq and channel are bound into the key and the associated data.
        assertRefused("sealed frame failed authentication", codec, new JSONObject(frame.toString()).put("sender", "mallory"), CHANNEL);
        assertRefused("sealed frame failed authentication", codec, new JSONObject(frame.toString()).put("seq", 8L), CHANNEL);
        assertRefused("sealed frame failed authentication", codec, frame, "other".getBytes(StandardCharsets.UTF_8));
    }

    private static void assertRefused(String message, RoomFrameCodec codec, JSONObject frame, byte[] channel) {
        try {
            codec.decryptFrame(frame, channel);
            fail("opened: " + message);
        } catch (CryptoException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
