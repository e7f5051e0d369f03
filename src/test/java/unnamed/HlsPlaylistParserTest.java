package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The HLS reader behind stream downloads (DownloadManager): variant choice and media playlists. */
public class HlsPlaylistParserTest {
    private static final String BASE = "http://cdn.example/live/master.m3u8";

    @Test
    public void picksHighestBandwidthVariantWithMuxedAudio() {
        String master = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"en\",URI=\"audio/en.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=900000,RESOLUTION=640x360\n"
                + "low/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,AUDIO=\"aud\"\n"
                + "separate/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,CODECS=\"avc1.4d401f,mp4a.40.2\"\n"
                + "\n"
                + "https://other.example/hd.m3u8\n";
        // The 5 Mbit/s variant has its audio in a separate rendition, so the 2.5 Mbit/s one wins.
        assertEquals("https://other.example/hd.m3u8", HlsPlaylistParser.selectVariantUrl(master, BASE));

        String onlySeparate = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",URI=\"a.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1,AUDIO=\"aud\"\nv.m3u8\n";
        assertThrowsMessage("audio is in a separate track — not supported yet", () -> HlsPlaylistParser.selectVariantUrl(onlySeparate, BASE));
        assertThrowsMessage("master playlist lists no streams", () -> HlsPlaylistParser.selectVariantUrl("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\n", BASE));
    }

    @Test
    public void readsSegmentsKeysAndInitSection() throws Exception {
        TrackList list = HlsPlaylistParser.parseMediaPlaylist("#EXTM3U\n"
                + "#EXT-X-MEDIA-SEQUENCE:7\n"
                + "#EXT-X-MAP:URI=\"init.mp4\"\n"
                + "#EXTINF:4.0,\n"
                + "seg7.m4s\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"/keys/k1\",IV=0x1\n"
                + "#EXTINF:4.0,\n"
                + "seg8.m4s\n"
                + "#EXT-X-KEY:METHOD=NONE\n"
                + "https://other.example/seg9.m4s\n"
                + "#EXT-X-ENDLIST\n", BASE);

        assertTrue(list.endList);
        assertEquals("http://cdn.example/live/init.mp4", list.initSegmentUrl);
        assertEquals(3, list.segments.size());

        HlsSegment first = (HlsSegment) list.segments.get(0);
        assertEquals("http://cdn.example/live/seg7.m4s", first.uri);
        assertEquals(7L, first.sequence);
        assertNull(first.key);

        // The key applies from its tag on; the IV is left-padded to 16 bytes.
        HlsSegment second = (HlsSegment) list.segments.get(1);
        assertEquals(8L, second.sequence);
        assertEquals("http://cdn.example/keys/k1", second.key.uri);
        byte[] iv = new byte[16];
        iv[15] = 1;
        assertArrayEquals(iv, (byte[]) second.key.iv);

        HlsSegment third = (HlsSegment) list.segments.get(2);
        assertEquals("https://other.example/seg9.m4s", third.uri);
        assertNull(third.key);

        assertFalse(HlsPlaylistParser.parseMediaPlaylist("#EXTM3U\nseg.ts\n", BASE).endList);
    }

    @Test
    public void refusesStreamsItCannotDownload() {
        assertThrowsMessage("protected stream (SAMPLE-AES) — cannot be downloaded",
                () -> HlsPlaylistParser.parseMediaPlaylist("#EXT-X-KEY:METHOD=SAMPLE-AES,URI=\"k\"\na.ts\n", BASE));
        assertThrowsMessage("encrypted stream without a key URI",
                () -> HlsPlaylistParser.parseMediaPlaylist("#EXT-X-KEY:METHOD=AES-128\na.ts\n", BASE));
        assertThrowsMessage("byte-range HLS — not supported yet",
                () -> HlsPlaylistParser.parseMediaPlaylist("#EXTINF:4,\n#EXT-X-BYTERANGE:100@0\na.ts\n", BASE));
        assertThrowsMessage("malformed encryption IV",
                () -> HlsPlaylistParser.parseMediaPlaylist("#EXT-X-KEY:METHOD=AES-128,URI=\"k\",IV=0x" + "00".repeat(17) + "\na.ts\n", BASE));
    }

    private interface Call {
        Object run() throws Exception;
    }

    private static void assertThrowsMessage(String message, Call call) {
        try {
            call.run();
        } catch (Exception e) {
            assertSame(PlaylistException.class, e.getClass());
            assertEquals(message, e.getMessage());
            return;
        }
        fail("expected PlaylistException: " + message);
    }
}
