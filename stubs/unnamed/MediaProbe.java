// Stand-in for the loading half of media3's and libVLC's players (no served package has them): opens a source (HTTP GET through okhttp, or a file), tells what it is and finds its length and tracks (Matroska through VarIntReader, MPEG program streams through PsExtractor); no decoding.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads up to 256 KB from the start of the URI and fills durationMs, live, containerMimeType and
 * tracks from those bytes; only MPEG program streams are read further, by PsExtractor, which can
 * reopen the source at a byte offset. open chooses HLS playlist parsing, a DASH shape check or
 * container sniffing from the MIME hint. Each failure becomes an OpenException carrying a
 * media3-style error code. Unlike media3's or libVLC's players, nothing is decoded. A length or
 * track that lies beyond the bytes read is not found, which leaves durationMs at TIME_UNSET or the
 * tracks list shorter.
 */
public final class MediaProbe {
    /** media3 C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;
    private static final int HEAD_BYTES = 256 * 1024;

    /** A track found in the source: type 1 audio, 2 video, 3 text (media3's C.TRACK_TYPE_*). */
    public static final class Track {
        public int type;
        public String mimeType;
        public String codecs;
        public String language;
        public String label;
        public int channels;
        public int width = -1;
        public int height = -1;
        public int bitrate = -1;
        public boolean isDefault;
    }

    /** A failed open, with media3's PlaybackException error code. */
    public static final class OpenException extends IOException {
        public final int code;
        public final String uri;

        public OpenException(int code, String message, String uri, Throwable cause) {
            super(message, cause);
            this.code = code;
            this.uri = uri;
        }
    }

    public final String uri;
    /** Duration in ms, or TIME_UNSET when the source doesn't tell. */
    public long durationMs = TIME_UNSET;
    public boolean live;
    public String containerMimeType;
    public final List<Track> tracks = new ArrayList<>();

    private MediaProbe(String uri) {
        this.uri = uri;
    }

    public static boolean isHlsMime(String mime) {
        return mime != null && (mime.equalsIgnoreCase("application/x-mpegURL") || mime.equalsIgnoreCase("application/vnd.apple.mpegurl"));
    }

    /** Opens uri (http(s), file://, content:// or a path) and reads what the head of the source says. mimeHint null means: sniff a container, as media3's progressive source; the any-type hint (libVLC) also takes a playlist. */
    public static MediaProbe open(String uri, String mimeHint, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        try {
            return openProbe(uri, mimeHint, userAgent, connectTimeoutMs, readTimeoutMs);
        } catch (RuntimeException e) {
            throw new OpenException(isHlsMime(mimeHint) ? 3002 : 3001, e.toString(), uri, e);
        }
    }

    private static MediaProbe openProbe(String uri, String mimeHint, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        MediaProbe probe = new MediaProbe(uri);
        byte[] head = probe.readHead(uri, userAgent, connectTimeoutMs, readTimeoutMs);
        String text = new String(head, 0, Math.min(head.length, 64 * 1024), StandardCharsets.UTF_8);
        String trimmed = text.startsWith("\uFEFF") ? text.substring(1).trim() : text.trim();
        boolean playlist = trimmed.startsWith("#EXTM3U");
        // The any-type hint (libVLC): whatever the content is, playlists included.
        if (isHlsMime(mimeHint) || ("*/*".equals(mimeHint) && playlist)) {
            if (!playlist) {
                throw new OpenException(3002, "Input does not start with the #EXTM3U header.", uri, null);
            }
            probe.containerMimeType = "application/x-mpegURL";
            probe.readPlaylist(trimmed, userAgent, connectTimeoutMs, readTimeoutMs);
        } else if (mimeHint != null && mimeHint.equalsIgnoreCase("application/dash+xml")) {
            if (!(trimmed.startsWith("<") && trimmed.contains("MPD"))) {
                throw new OpenException(3002, "Not a DASH manifest.", uri, null);
            }
            // A DASH manifest is only checked for a leading tag and the text MPD. Unlike media3's
            // DASH source, no periods, tracks or length are read, so durationMs stays TIME_UNSET
            // and tracks stays empty.
            probe.containerMimeType = mimeHint;
        } else {
            probe.sniff(head, userAgent, connectTimeoutMs, readTimeoutMs);
        }
        return probe;
    }

    private byte[] readHead(String uri, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        String lower = uri.toLowerCase(Locale.ROOT);
        try {
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                        .build();
                Request.Builder request = new Request.Builder().url(uri);
                if (userAgent != null) request.header("User-Agent", userAgent);
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new OpenException(2004, "Response code: " + response.code(), uri, null);
                    }
                    return readUpTo(response.body().byteStream());
                }
            }
            if (lower.startsWith("content:")) {
                try (InputStream in = openDocument(uri)) {
                    return readUpTo(in);
                }
            }
            File file = lower.startsWith("file:") ? new File(android.net.Uri.parse(uri).getPath()) : new File(uri);
            if (!file.isFile()) {
                throw new OpenException(2005, file.getPath() + ": open failed: ENOENT (No such file or directory)", uri, null);
            }
            try (InputStream in = new FileInputStream(file)) {
                return readUpTo(in);
            }
        } catch (OpenException e) {
            throw e;
        } catch (SocketTimeoutException e) {
            throw new OpenException(2002, e.toString(), uri, e);
        } catch (UnknownHostException | ConnectException e) {
            throw new OpenException(2001, e.toString(), uri, e);
        } catch (IOException | IllegalArgumentException e) {
            throw new OpenException(2000, e.toString(), uri, e);
        }
    }

    /** A provider's document (a picked folder's file), read through the app's content resolver as media3's ContentDataSource does. */
    private static InputStream openDocument(String uri) throws IOException {
        return android.app.ActivityThread.currentApplication().getContentResolver().openInputStream(android.net.Uri.parse(uri));
    }

    private static byte[] readUpTo(InputStream in) throws IOException {
        byte[] buffer = new byte[HEAD_BYTES];
        int total = 0;
        int n;
        while (total < buffer.length && (n = in.read(buffer, total, buffer.length - total)) != -1) total += n;
        byte[] out = new byte[total];
        System.arraycopy(buffer, 0, out, 0, total);
        return out;
    }

    /** Master playlist: tracks from its variants and renditions, length from the first variant; media playlist: length from #EXTINF. */
    private void readPlaylist(String text, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        if (!text.contains("#EXT-X-STREAM-INF")) {
            readMediaPlaylist(text);
            return;
        }
        String audioCodec = null;
        Track video = null;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                LinkedHashMap attrs = HlsPlaylistParser.parseAttributes(line);
                Track t = new Track();
                t.type = 2;
                String codecs = (String) attrs.get("CODECS");
                String videoCodec = null;
                if (codecs != null) {
                    for (String c : codecs.split(",")) {
                        String mime = mimeOfCodec(c.trim());
                        if (mime == null) continue;
                        if (mime.startsWith("video/") && videoCodec == null) videoCodec = c.trim();
                        if (mime.startsWith("audio/") && audioCodec == null) audioCodec = c.trim();
                    }
                }
                t.codecs = videoCodec;
                t.mimeType = videoCodec != null ? mimeOfCodec(videoCodec) : "video/avc";
                String resolution = (String) attrs.get("RESOLUTION");
                if (resolution != null && resolution.contains("x")) {
                    try {
                        t.width = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')));
                        t.height = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1));
                    } catch (NumberFormatException ignored) {
                    }
                }
                try {
                    t.bitrate = Integer.parseInt((String) attrs.get("BANDWIDTH"));
                } catch (RuntimeException ignored) {
                }
                if (codecs == null || videoCodec != null || resolution != null) {
                    tracks.add(t);
                    video = t;
                }
            }
        }
        boolean audioRendition = false;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (!line.startsWith("#EXT-X-MEDIA:")) continue;
            LinkedHashMap attrs = HlsPlaylistParser.parseAttributes(line);
            String type = (String) attrs.get("TYPE");
            Track t = new Track();
            t.language = (String) attrs.get("LANGUAGE");
            t.label = (String) attrs.get("NAME");
            t.isDefault = "YES".equals(attrs.get("DEFAULT"));
            if ("AUDIO".equals(type)) {
                t.type = 1;
                t.codecs = audioCodec;
                t.mimeType = audioCodec != null ? mimeOfCodec(audioCodec) : "audio/mp4a-latm";
                String channels = (String) attrs.get("CHANNELS");
                if (channels != null) {
                    try {
                        t.channels = Integer.parseInt(channels.split("/")[0]);
                    } catch (NumberFormatException ignored) {
                    }
                }
                audioRendition = true;
                tracks.add(t);
            } else if ("SUBTITLES".equals(type)) {
                t.type = 3;
                t.mimeType = "text/vtt";
                tracks.add(t);
            }
        }
        if (!audioRendition && audioCodec != null) {
            Track t = new Track();
            t.type = 1;
            t.codecs = audioCodec;
            t.mimeType = mimeOfCodec(audioCodec);
            tracks.add(t);
        }
        String variant = null;
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length && variant == null; i++) {
            if (!lines[i].trim().startsWith("#EXT-X-STREAM-INF")) continue;
            for (int j = i + 1; j < lines.length; j++) {
                String next = lines[j].trim();
                if (next.length() > 0 && !next.startsWith("#")) {
                    variant = HlsPlaylistParser.resolveUrl(uri, next);
                    break;
                }
            }
        }
        if (variant != null && video != null) {
            try {
                // Only the first variant's media playlist is fetched, and only to get the length.
                // If that fetch fails, the stream is marked live and the open still succeeds.
                byte[] media = new MediaProbe(variant).readHead(variant, userAgent, connectTimeoutMs, readTimeoutMs);
                readMediaPlaylist(new String(media, StandardCharsets.UTF_8));
            } catch (OpenException e) {
                live = true;
            }
        }
    }

    private void readMediaPlaylist(String text) {
        double seconds = 0;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                try {
                    seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        live = !text.contains("#EXT-X-ENDLIST");
        durationMs = live ? TIME_UNSET : (long) (seconds * 1000);
    }

    /** Recognises the container from its first bytes, as media3's extractors do; unknown input fails with 3003. */
    private void sniff(byte[] h, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        if (isProgramStream(h)) {
            containerMimeType = "video/mp2p";
            readProgramStream(userAgent, connectTimeoutMs, readTimeoutMs);
        } else if (h.length >= 12 && h[4] == 'f' && h[5] == 't' && h[6] == 'y' && h[7] == 'p') {
            containerMimeType = "video/mp4";
            readMp4(h);
        } else if (h.length >= 4 && (h[0] & 0xFF) == 0x1A && (h[1] & 0xFF) == 0x45 && (h[2] & 0xFF) == 0xDF && (h[3] & 0xFF) == 0xA3) {
            containerMimeType = "video/x-matroska";
            readMatroska(h);
        } else if (h.length >= 189 && h[0] == 0x47 && h[188] == 0x47) {
            // This checks just two sync bytes, 188 apart. media3's TsExtractor sniff looks for
            // several packets in a row.
            containerMimeType = "video/mp2t";
        } else if (h.length >= 3 && h[0] == 'F' && h[1] == 'L' && h[2] == 'V') {
            containerMimeType = "video/x-flv";
        } else if (h.length >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F' && h[8] == 'W' && h[9] == 'A' && h[10] == 'V') {
            containerMimeType = "audio/wav";
            audioTrack("audio/raw");
        } else if (h.length >= 4 && h[0] == 'f' && h[1] == 'L' && h[2] == 'a' && h[3] == 'C') {
            containerMimeType = "audio/flac";
            audioTrack("audio/flac");
        } else if (h.length >= 4 && h[0] == 'O' && h[1] == 'g' && h[2] == 'g' && h[3] == 'S') {
            containerMimeType = "audio/ogg";
            audioTrack(new String(h, 0, Math.min(h.length, 64), StandardCharsets.ISO_8859_1).contains("OpusHead") ? "audio/opus" : "audio/vorbis");
        } else if (h.length >= 3 && ((h[0] == 'I' && h[1] == 'D' && h[2] == '3') || ((h[0] & 0xFF) == 0xFF && (h[1] & 0xE0) == 0xE0 && (h[1] & 0x06) != 0))) {
            containerMimeType = "audio/mpeg";
            audioTrack("audio/mpeg");
        } else if (h.length >= 2 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xF6) == 0xF0) {
            containerMimeType = "audio/aac";
            audioTrack("audio/mp4a-latm");
        } else {
            // Formats that media3's default extractors also accept, such as AC-3, AMR or AVI, end
            // up here and fail with 3003.
            throw new OpenException(3003, "None of the available extractors could read the stream.", uri, null);
        }
    }

    /** Matroska/WebM in the head, element by element (EBML ids and sizes through VarIntReader): the length from Info, one track per TrackEntry; stops at the first Cluster. */
    private void readMatroska(byte[] h) {
        ByteReader in = new ByteReader(new java.io.ByteArrayInputStream(h), 0, h.length);
        VarIntReader varInt = new VarIntReader();
        long timecodeScale = 1000000;
        double duration = -1;
        Track track = null;
        long[] ends = new long[8];
        int depth = 0;
        try {
            while (true) {
                while (depth > 0 && in.position >= ends[depth - 1]) depth--;
                long id = varInt.readVarint(in, true, false, 4);
                long size = varInt.readVarint(in, false, true, 8);
                // Parsing stops at the first Cluster or where the head runs out. An Info or Tracks
                // element placed after clusters, or beyond 256 KB, is never seen, whereas media3's
                // MatroskaExtractor keeps reading the file.
                if (id < 0 || size < 0 || id == 0x1F43B675) break;
                boolean unknownSize = size == (1L << (7 * varInt.varintLength)) - 1;
                if (id == 0x18538067 || id == 0x1549A966 || id == 0x1654AE6B || id == 0xAE || id == 0xE0 || id == 0xE1) {
                    if (id == 0xAE) {
                        track = new Track();
                        track.language = "eng";
                        tracks.add(track);
                    }
                    ends[depth++] = unknownSize ? Long.MAX_VALUE : in.position + size;
                    continue;
                }
                byte[] value = new byte[(int) Math.min(size, 4096)];
                in.readFully(value, 0, value.length, false);
                in.skipFully((int) (size - value.length), false);
                long number = VarIntReader.decodeVarint(Math.max(1, Math.min(value.length, 8)), value.length == 0 ? new byte[1] : value, false);
                String text = new String(value, StandardCharsets.UTF_8).trim().replace("\0", "");
                if (id == 0x2AD7B1) timecodeScale = number;
                else if (id == 0x4489) duration = value.length == 4 ? Float.intBitsToFloat((int) number) : Double.longBitsToDouble(number);
                else if (track == null) continue;
                else if (id == 0x83) track.type = number == 1 ? 2 : number == 2 ? 1 : number == 0x11 ? 3 : 0;
                else if (id == 0x86) track.mimeType = mimeOfMatroskaCodec(text);
                else if (id == 0x22B59C || id == 0x22B59D) track.language = text;
                else if (id == 0x536E) track.label = text;
                else if (id == 0x9F) track.channels = (int) number;
                else if (id == 0xB0) track.width = (int) number;
                else if (id == 0xBA) track.height = (int) number;
            }
        } catch (IOException | RuntimeException endOfHead) {
            // The head ends inside an element: what was read so far stands.
        }
        tracks.removeIf(t -> t.type == 0 || t.mimeType == null);
        if (duration >= 0) durationMs = (long) (duration * timecodeScale / 1000000);
    }

    /** media3 MatroskaExtractor's codec ids. */
    private static String mimeOfMatroskaCodec(String codecId) {
        String[][] codecs = {{"V_MPEG4/ISO/AVC", "video/avc"}, {"V_MPEGH/ISO/HEVC", "video/hevc"}, {"V_VP8", "video/x-vnd.on2.vp8"},
                {"V_VP9", "video/x-vnd.on2.vp9"}, {"V_AV1", "video/av01"}, {"V_MPEG2", "video/mpeg2"}, {"V_MPEG4/ISO", "video/mp4v-es"},
                {"A_AAC", "audio/mp4a-latm"}, {"A_AC3", "audio/ac3"}, {"A_EAC3", "audio/eac3"}, {"A_TRUEHD", "audio/true-hd"},
                {"A_DTS", "audio/vnd.dts"}, {"A_OPUS", "audio/opus"}, {"A_VORBIS", "audio/vorbis"}, {"A_FLAC", "audio/flac"},
                {"A_MPEG/L3", "audio/mpeg"}, {"A_MPEG/L2", "audio/mpeg-L2"}, {"A_PCM", "audio/raw"}, {"S_TEXT/UTF8", "application/x-subrip"},
                {"S_TEXT/ASS", "text/x-ssa"}, {"S_TEXT/WEBVTT", "text/vtt"}, {"S_VOBSUB", "application/vobsub"}, {"S_HDMV/PGS", "application/pgs"}};
        for (String[] codec : codecs) {
            if (codecId.startsWith(codec[0])) return codec[1];
        }
        return null;
    }

    private static boolean isProgramStream(byte[] h) {
        try {
            return new PsExtractor().sniff(new ByteReader(new java.io.ByteArrayInputStream(h), 0, h.length));
        } catch (IOException e) {
            return false;
        }
    }

    /** MPEG program stream: PsExtractor reads it (reopening the source where it asks) until its tracks end or the input does; its seek map gives the length. */
    private void readProgramStream(String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        PsExtractor extractor = new PsExtractor();
        final boolean[] tracksEnded = {false};
        extractor.init(new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                Track track = new Track();
                track.type = type;
                tracks.add(track);
                return format -> {
                    track.mimeType = format.p;
                    track.language = format.d;
                    track.channels = Math.max(format.J, 0);
                    track.width = format.w;
                    track.height = format.x;
                };
            }

            @Override
            public void endTracks() {
                tracksEnded[0] = true;
            }

            @Override
            public void seekMap(SeekMap seekMap) {
                long us = seekMap.getDurationUs();
                durationMs = us == TIME_UNSET ? TIME_UNSET : us / 1000;
            }
        });
        PositionHolder reopenAt = new PositionHolder();
        Object[] source = openAt(0, userAgent, connectTimeoutMs, readTimeoutMs);
        try {
            int result = 0;
            while (result != -1 && !tracksEnded[0]) {
                result = extractor.read((ByteReader) source[0], reopenAt);
                if (result == 1) {
                    ((java.io.Closeable) source[1]).close();
                    source = openAt(reopenAt.position, userAgent, connectTimeoutMs, readTimeoutMs);
                }
            }
        } catch (IOException e) {
            // The stream ended or broke off: the tracks found so far stand.
        } finally {
            try {
                ((java.io.Closeable) source[1]).close();
            } catch (IOException ignored) {
            }
        }
        tracks.removeIf(t -> t.mimeType == null);
    }

    /** The source from position on, as {ByteReader, Closeable}: a file, or an HTTP GET with a Range (a server that ignores it is read past position). */
    private Object[] openAt(long position, String userAgent, int connectTimeoutMs, int readTimeoutMs) throws OpenException {
        String lower = uri.toLowerCase(Locale.ROOT);
        try {
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build();
                Request.Builder request = new Request.Builder().url(uri).header("Range", "bytes=" + position + "-");
                if (userAgent != null) request.header("User-Agent", userAgent);
                Response response = client.newCall(request.build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new OpenException(2004, "Response code: " + response.code(), uri, null);
                }
                InputStream in = response.body().byteStream();
                long length = response.body().contentLength();
                if (response.code() == 206) {
                    String range = response.header("Content-Range", "");
                    length = range.contains("/") && !range.endsWith("*") ? Long.parseLong(range.substring(range.indexOf('/') + 1)) : -1;
                } else {
                    in.skipNBytes(position);
                }
                return new Object[] {new ByteReader(in, position, length), response};
            }
            if (lower.startsWith("content:")) {
                InputStream in = openDocument(uri);
                in.skipNBytes(position);
                return new Object[] {new ByteReader(in, position, -1), in};
            }
            File file = lower.startsWith("file:") ? new File(android.net.Uri.parse(uri).getPath()) : new File(uri);
            InputStream in = new FileInputStream(file);
            in.skipNBytes(position);
            return new Object[] {new ByteReader(in, position, file.length()), in};
        } catch (IOException e) {
            throw new OpenException(e instanceof OpenException ? ((OpenException) e).code : 2000, e.toString(), uri, e);
        }
    }

    private void audioTrack(String mime) {
        Track t = new Track();
        t.type = 1;
        t.mimeType = mime;
        tracks.add(t);
    }

    /** MP4 in the head: length from mvhd, one track per hdlr (vide/soun/text) with the codec of the sample entries found. */
    private void readMp4(byte[] h) {
        // mvhd and hdlr are found by searching the head's bytes as text, not by walking the box
        // tree as media3's Mp4Extractor does. A moov box that lies beyond the first 256 KB
        // therefore gives no length and no tracks.
        String s = new String(h, StandardCharsets.ISO_8859_1);
        int mvhd = s.indexOf("mvhd");
        if (mvhd >= 0 && mvhd + 32 < h.length) {
            int version = h[mvhd + 4];
            int at = mvhd + 8 + (version == 1 ? 16 : 8);
            long timescale = readUint(h, at, 4);
            long duration = readUint(h, at + 4, version == 1 ? 8 : 4);
            if (timescale > 0) durationMs = duration * 1000 / timescale;
        }
        String[] videoCodecs = {"avc1", "avc3", "hvc1", "hev1", "vp09", "av01"};
        String[] audioCodecs = {"mp4a", "ac-3", "ec-3", "Opus", "fLaC"};
        int from = 0;
        int hdlr;
        while ((hdlr = s.indexOf("hdlr", from)) >= 0 && hdlr + 16 <= h.length) {
            String handler = s.substring(hdlr + 12, hdlr + 16);
            from = hdlr + 4;
            Track t = new Track();
            if (handler.equals("vide")) {
                t.type = 2;
                t.codecs = firstOf(s, hdlr, videoCodecs);
            } else if (handler.equals("soun")) {
                t.type = 1;
                t.codecs = firstOf(s, hdlr, audioCodecs);
            } else if (handler.equals("text") || handler.equals("sbtl") || handler.equals("subt")) {
                t.type = 3;
                t.mimeType = "text/x-mp4-cea-608";
            } else {
                continue;
            }
            if (t.codecs != null) t.mimeType = mimeOfCodec(t.codecs);
            if (t.mimeType == null) t.mimeType = t.type == 2 ? "video/avc" : "audio/mp4a-latm";
            tracks.add(t);
        }
    }

    private static String firstOf(String s, int from, String[] codes) {
        int best = -1;
        String found = null;
        for (String code : codes) {
            int i = s.indexOf(code, from);
            if (i >= 0 && (best < 0 || i < best)) {
                best = i;
                found = code;
            }
        }
        return found;
    }

    private static long readUint(byte[] h, int at, int n) {
        long v = 0;
        for (int i = 0; i < n && at + i < h.length; i++) v = (v << 8) | (h[at + i] & 0xFF);
        return v;
    }

    /** media3 MimeTypes.getMediaMimeType for an RFC 6381 codec string. */
    public static String mimeOfCodec(String codec) {
        // Only these prefixes are recognised. Every mp4a string maps to audio/mp4a-latm, whereas
        // media3 maps some object types, such as mp4a.6B, to audio/mpeg. Codecs media3 knows, such
        // as Dolby Vision or AC-4, give null here.
        String c = codec.toLowerCase(Locale.ROOT);
        if (c.startsWith("avc1") || c.startsWith("avc3")) return "video/avc";
        if (c.startsWith("hvc1") || c.startsWith("hev1")) return "video/hevc";
        if (c.startsWith("vp09") || c.startsWith("vp9")) return "video/x-vnd.on2.vp9";
        if (c.startsWith("av01")) return "video/av01";
        if (c.startsWith("mp4a")) return "audio/mp4a-latm";
        if (c.startsWith("ac-3")) return "audio/ac3";
        if (c.startsWith("ec-3")) return "audio/eac3";
        if (c.startsWith("opus")) return "audio/opus";
        if (c.startsWith("flac")) return "audio/flac";
        if (c.startsWith("wvtt")) return "text/vtt";
        return null;
    }
}
