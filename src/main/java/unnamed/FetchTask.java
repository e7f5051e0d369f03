/*
 * A Runnable whose generic fields change meaning with kind. Kind 0 downloads a torrent over HTTP,
 * kind 1 decodes one from base64, and any other kind forwards a feed notice to a dispatcher. Kinds
 * 0 and 1 share the same acceptance rules: the payload must be 1 to 33554432 bytes and start with
 * 'd'. Accepted payloads are written to a fresh file and handed to the torrent repository.
 * Rejections are reported through the repository's messenger and return early. Thrown errors are
 * turned into a Failure, logged with a sanitized message, and reported as a download failure.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import kotlin.Result.Failure;

/**
 * The fields are untyped because each kind casts them differently; run gives the mapping in each
 * case.
 */
public final class FetchTask implements Runnable {
    public final Object receiver;
    public final Object url;
    public final Object referer;
    public final Object origin;
    public final Serializable fileName;
    public final boolean autoOpen;
    /**
     * 0 selects the URL download, 1 selects the base64 payload, and every other value selects the
     * feed dispatch.
     */
    public final byte kind;

    public FetchTask(Object receiver, Object url, Object referer, Object origin, Serializable fileName, boolean autoOpen, byte kind) {
        this.kind = kind;

        this.receiver = receiver;
        this.url = url;
        this.referer = referer;
        this.origin = origin;

        this.fileName = fileName;
        this.autoOpen = autoOpen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                var browserController = (BrowserController) this.receiver;
                var url = (String) this.url;
                var referer = (String) this.referer;
                var origin = (String) this.origin;
                var fileName = (String) this.fileName;
                TorrentRepository torrentService = browserController.torrentService;
                var messenger = torrentService.messenger;
                // The result stays a plain unit value unless the catch replaces it with a Failure.
                // Early returns inside the try leave the method before the failure check, so only
                // thrown errors reach the logging and report below.
                Object result = UnitValue.INSTANCE;

                try {
                    HttpResponse resp = browserController.fetchWithRedirects(url, referer, origin);
                    int code = resp.code;
                    // Any status other than 200, including other 2xx codes, is reported with the
                    // code formatted into torrentFetchFailed.
                    if (code != 200) {
                        Object[] args = new Object[]{code};
                        messenger.report(String.format(ProviderNames.activeConfig().torrentFetchFailed(), args));
                        resp.close();
                        return;
                    }
                    HttpBody body = resp.body;
                    if (body == null) {
                        Object[] args = new Object[]{"empty response"};
                        messenger.report(String.format(ProviderNames.activeConfig().torrentDownloadFailed(), args));
                        return;
                    }

                    byte[] data;
                    try {
                        InputStream input = body.source().inputStream();
                        var byteBuffer = new ByteArrayOutputStream();
                        // The body is copied through a 16 KiB buffer into memory.
                        var buffer = new byte[16384];
                        // Reading stops one byte past the 32 MiB limit; an oversized body yields an empty array.
                        boolean tooLarge = false;
                        try {
                            int bytesRead;
                            while ((bytesRead = input.read(buffer)) != -1) {
                                // The check runs before writing each chunk. For example, with
                                // 33554430 bytes held and a read of 16, the total of 33554446
                                // exceeds 33554433, so that chunk is discarded and reading stops.
                                if (byteBuffer.size() + bytesRead > 33554433) {
                                    tooLarge = true;
                                    break;
                                }
                                byteBuffer.write(buffer, 0, bytesRead);
                            }
                        } catch (Throwable e) {
                            // closeFinally closes the stream while keeping e as the main error.
                            // The rethrow reaches the outer catch, which closes the body the same
                            // way, and finally becomes a Failure.
                            Closeables.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                        // An oversized body becomes empty, so the length check below gives both
                        // cases the same too-large-or-empty message.
                        data = tooLarge ? new byte[0] : byteBuffer.toByteArray();
                    } catch (Throwable e) {
                        Closeables.closeFinally(body, e);
                        throw e;
                    }
                    body.close();

                    // A body of exactly 33554433 bytes passes the read loop, whose limit is one
                    // higher, but is rejected here; so 33554432 is the largest accepted size.
                    if (data.length != 0 && data.length <= 33554432) {
                        if (data[0] != 'd') {
                            // A payload that does not start with 'd' is reported with the
                            // authPageTitle text, built from the response's request URL and the
                            // originally requested url.
                            messenger.report(BrowserController.authPageTitle(resp.response.request().url().toString(), url));
                            return;
                        }

                        // Only a validated payload is written to disk; fileName and autoOpen pass
                        // straight through to addTorrentFile.
                        File tempFile = browserController.newTorrentFile();
                        FileUtils.writeBytes(tempFile, data);
                        torrentService.addTorrentFile(tempFile, fileName, this.autoOpen);
                    } else {
                        messenger.report(ProviderNames.activeConfig().torrentFileTooLargeOrEmpty());
                        return;
                    }
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                Throwable failure = Failures.exceptionOrNull(result);
                if (failure != null) {
                    String message = failure.getMessage();
                    // The sanitized text goes only to the log; the user report below uses the raw
                    // message. A null message logs as an empty string and is reported as "network
                    // error".
                    String sanitized = BrowserController.sanitizeText(message == null ? "" : message);
                    Log.w("BrowserController", "torrent fetch failed: " + sanitized);

                    String format = ProviderNames.activeConfig().torrentDownloadFailed();
                    String errMessage = failure.getMessage();
                    Object[] args = new Object[]{errMessage == null ? "network error" : errMessage};
                    messenger.report(String.format(format, args));
                }

                return;
            }
            case 1: {
                var browser = (BrowserController) this.receiver;
                var repo = browser.torrentService;

                var base64Uri = (String) this.url;
                var refUrl = (String) this.referer;
                var originUrl = (String) this.origin;
                var filename = (String) this.fileName;
                Object result = UnitValue.INSTANCE;
                try {
                    // Malformed base64 makes Base64.decode throw IllegalArgumentException. The
                    // catch below turns that into a reported download failure.
                    byte[] bytes = Base64.decode(base64Uri, Base64.NO_WRAP);
                    if (bytes.length != 0 && bytes.length <= 33554432) {
                        // Unlike kind 0, the rejection title here is built from the referer and
                        // origin fields instead of request URLs.
                        if (bytes[0] != "d".charAt(0)) {
                            String title = BrowserController.authPageTitle(refUrl, originUrl);
                            repo.messenger.report(title);
                            return;
                        }

                        File tempFile = browser.newTorrentFile();
                        FileUtils.writeBytes(tempFile, bytes);
                        repo.addTorrentFile(tempFile, filename, this.autoOpen);
                    } else {
                        String emptyMsg = ProviderNames.activeConfig().torrentFileTooLargeOrEmpty();
                        repo.messenger.report(emptyMsg);
                        return;
                    }
                } catch (Throwable e) {
                    result = new Failure(e);
                }

                Throwable exception = Failures.exceptionOrNull(result);
                if (exception != null) {
                    String rawMessage = exception.getMessage();
                    String exMessage = BrowserController.sanitizeText(rawMessage != null ? rawMessage : "");
                    Log.w("BrowserController", "torrent fetch failed: " + exMessage);

                    String format = ProviderNames.activeConfig().torrentDownloadFailed();
                    String errMessage = exception.getMessage();
                    if (errMessage == null) {
                        errMessage = "network error";
                    }

                    Object[] variantArgs = new Object[]{errMessage};
                    String formattedError = String.format(format, variantArgs);
                    repo.messenger.report(formattedError);
                }

                return;
            }
            // Here receiver is a FeedTask, url a Pair of an Integer and a Notice, referer an
            // Envelope, origin a Metadata, and fileName an IOException. autoOpen is forwarded as
            // the final argument. Any other field types throw ClassCastException on these casts.
            default: {
                FeedTask feedTask = (FeedTask) this.receiver;
                Pair pair = (Pair) this.url;
                Envelope envelope = (Envelope) this.referer;
                Metadata metadata = (Metadata) this.origin;
                IOException ioException = (IOException) this.fileName;
                FeedDispatcher dispatcher = feedTask.feed.dispatcher;
                dispatcher.dispatch((Integer) pair.first, (Notice) pair.second, envelope, metadata, ioException, this.autoOpen);
            }
        }
    }
}
