package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import space.garsatro.android.MainActivity;
import space.garsatro.android.service.TorrentService;

public class CodecLinkifier implements CodecAdapterFactory, ModelFactory, LinkMatcher {
    public static CodecLinkifier altInstance;
    public static CodecLinkifier defaultInstance;
    public final byte kind;

    public CodecLinkifier(byte b) {
        this.kind = b;
    }

    /**
     * The object argument is ignored; only the kind is kept.
     */
    public CodecLinkifier(Object obj, byte b) {
        this.kind = b;
    }

    /**
     * The codec name comes from the request's url field, which must hold a CodecInfo; creation
     * runs inside a trace section.
     */
    public static MediaCodec createCodec(HttpRequest request) throws IOException {
        String str = ((CodecInfo) request.url).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    /**
     * The new-task flag is required when an activity is started from a non-activity context. With
     * single-top, an existing top instance of MainActivity receives the intent instead of a new
     * instance being created.
     */
    public static Intent createDownloadsIntent(ContextWrapper contextWrapper) {
        return new Intent(contextWrapper, MainActivity.class).putExtra("open_tab", "DOWNLOADS").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public StateModel create(Class cls) {
        // Creation params are ignored by every overload, which all end in this call.
        return Geometry.instantiate(cls);
    }

    @Override
    public StateModel create(Class cls, CreationParams creationParams) {
        return create(cls);
    }

    @Override
    public final StateModel create(ClassRef classRef, CreationParams creationParams) {
        Class cls = classRef.javaClass;
        return create(cls, creationParams);
    }

    /**
     * Request fields carry codec inputs: url holds the CodecInfo, body the Surface, method the
     * MediaFormat, tags the MediaCrypto, and cache the CodecController. If any step from creation
     * through start throws, the codec is released before the exception is rethrown, so a failed
     * call does not leave a live codec behind.
     */
    @Override
    public final CodecAdapter createAdapter(HttpRequest request) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(request);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) request.body;
            // without a surface, codecs that allow it are configured detached
            int i = surface == null && ((CodecInfo) request.url).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            mediaCodec.configure((MediaFormat) request.method, surface, (MediaCrypto) request.tags, i);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new SeekParams(mediaCodec, (CodecController) request.cache);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    /**
     * Reads the cached static first without locking, then re-checks it inside the lock so that
     * concurrent callers load or generate the token only once. The result is stored in
     * TorrentService.notificationToken before it is returned.
     */
    public final String getNotificationToken(ContextWrapper contextWrapper) {
        String token = TorrentService.notificationToken;
        if (token != null) {
            return token;
        }
        String current;
        synchronized (this) {
            current = TorrentService.notificationToken;
            if (current == null) {
                File file = new File(contextWrapper.getFilesDir(), "notification_token");
                CodecLinkifier companion = TorrentService.tokenProvider;
                Object stored;
                try {
                    // A read failure is captured as a Failure, which turns into an empty candidate
                    // and so fails the length check below.
                    stored = StringUtils2.trim(FileUtils.readText(file, TextCharsets.UTF_8)).toString();
                } catch (Throwable th) {
                    stored = new Failure(th);
                }
                String candidate = (String) (stored instanceof Failure ? null : stored);
                if (candidate == null) {
                    candidate = "";
                }
                // a stored token is reused only if it has at least 32 letters or digits and nothing else
                check: {
                    if (candidate.length() >= 32) {
                        for (int i = 0; i < candidate.length(); i++) {
                            if (!Character.isLetterOrDigit(candidate.charAt(i))) {
                                break check;
                            }
                        }
                        CodecLinkifier companion2 = TorrentService.tokenProvider;
                        TorrentService.notificationToken = candidate;
                        return candidate;
                    }
                }
                // A UUID string has 36 characters, including four dashes; removing the dashes
                // leaves 32 hex characters, which passes the reuse check on a later read.
                String uuid = UUID.randomUUID().toString();
                String generated = StringUtils.replace(uuid, "-", "");
                CodecLinkifier companion3 = TorrentService.tokenProvider;
                try {
                    // The token is written to a sibling temp file and then renamed over the
                    // target, so a partly written temp file never takes the target's place.
                    File tmpFile = new File(file.getParentFile(), file.getName() + ".tmp");
                    FileUtils.writeText(tmpFile, generated);
                    // If the first rename fails, the old file is deleted and the rename is tried
                    // once more; the result of the second attempt is not checked.
                    if (!tmpFile.renameTo(file)) {
                        file.delete();
                        tmpFile.renameTo(file);
                    }
                } catch (Throwable th) {
                    // the new token is still used for this run if it cannot be saved
                }
                CodecLinkifier companion4 = TorrentService.tokenProvider;
                TorrentService.notificationToken = generated;
                return generated;
            }
        }
        return current;
    }

    @Override
    public final LinkSpan match(CharSequence charSequence, int i, int i2) {
        LinkSpan linkSpan = null;
        switch (this.kind) {
            case 5:
                // i points at the ':' of "://"
                int length = charSequence.length();
                int hostStart = i + 3;
                // At least one character must follow "://".
                if (hostStart < length && charSequence.charAt(i + 1) == '/' && charSequence.charAt(i + 2) == '/') {
                    int i4 = -1;
                    int i5 = -1;
                    for (int i3 = i - 1; i3 >= i2; i3--) {
                        char charAt = charSequence.charAt(i3);
                        if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                            i4 = i3;
                        } else if (charAt >= '0' && charAt <= '9') {
                            i5 = i3;
                        } else if (charAt != '+' && charAt != '-' && charAt != '.') {
                            break;
                        }
                    }
                    if (i4 > 0 && i4 - 1 == i5) {
                        i4 = -1;
                    }
                    if (i4 != -1) {
                        int j = LinkScanner.findUrlEnd(charSequence, hostStart);
                        if (j != -1) {
                            return new LinkSpan(LinkType.URL, i4, j + 1);
                        }
                    }
                    return linkSpan;
                }
                return linkSpan;
            default:
                // i points at the first 'w' of "www."
                int wwwEnd = i + 4;
                if (wwwEnd < charSequence.length() && charSequence.charAt(i + 1) == 'w' && charSequence.charAt(i + 2) == 'w'
                        && charSequence.charAt(i + 3) == '.') {
                    // Unless the match begins at the lower bound, a preceding letter, digit or dot
                    // means "www" sits inside a longer word, so it is rejected.
                    if (i != i2) {
                        char charAt2 = charSequence.charAt(i - 1);
                        if (charAt2 == '.' || charAt2 >= 'A' && charAt2 <= 'Z' || charAt2 >= 'a' && charAt2 <= 'z'
                                || charAt2 >= '0' && charAt2 <= '9') {
                            i = -1;
                        }
                    }
                    if (i != -1) {
                        int j2 = LinkScanner.findUrlEnd(charSequence, wwwEnd);
                        if (j2 != -1) {
                            // the host after "www." needs a dot of its own
                            int i7 = j2;
                            while (true) {
                                i7--;
                                if (i7 <= wwwEnd) {
                                    j2 = -1;
                                    break;
                                }
                                if (charSequence.charAt(i7) == '.') {
                                    break;
                                }
                            }
                        }
                        if (j2 != -1) {
                            linkSpan = new LinkSpan(LinkType.WWW, i, j2 + 1);
                        }
                    }
                }
                return linkSpan;
        }
    }
}
