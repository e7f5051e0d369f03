/*
 * Handles a download started in a WebView tab. It reads the tab's page URL and limits each tab to
 * five starts per minute. Torrent links go to the controller's torrent handler. Other downloads
 * get request headers and a file name taken from Content-Disposition, and are then enqueued. The
 * per-tab timestamp deques sit in the controller's resultCache and the time of the last throttle
 * notice in its lastUpdateTime, so listeners that share a controller share that state. Outcomes
 * are posted as messages on the torrent service's messenger.
 */
package unnamed;

import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BrowserDownloadListener implements DownloadListener {
    public final BrowserController controller;
    public final WebView webView;
    /**
     * Key into controller.resultCache, so each tab keeps its own history of download starts.
     */
    public final int tabId;

    public BrowserDownloadListener(BrowserController controller, WebView webView, int tabId) {
        this.controller = controller;
        this.webView = webView;
        this.tabId = tabId;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebView webView = this.webView;
        BrowserController browserController = this.controller;
        MessageFlow notifier = browserController.torrentService.messenger;
        Object pageUrl;
        // getUrl is wrapped so that a throw becomes a Failure marker; the page URL then counts as
        // missing and no Referer is sent.
        try {
            pageUrl = webView.getUrl();
        } catch (Throwable th) {
            pageUrl = new Failure(th);
        }
        boolean failed = pageUrl instanceof Failure;
        String fileName = null;
        Object result = null;
        String str = (String) (failed ? null : pageUrl);
        String substringBefore;
        if (str != null) {
            // The fragment is cut off before the page URL is used as Referer and cookie source;
            // with no page URL this is the empty string.
            substringBefore = StringUtils.substringBefore(str, '#');
        } else {
            substringBefore = "";
        }
        Log.i("BrowserController", "browser download: " + mimeType + " " + BrowserController.extractHost(url));
        long currentTimeMillis = System.currentTimeMillis();
        HashMap resultCache = browserController.resultCache;
        Integer key = this.tabId;
        // This tab's deque of start times is created on first use and kept in the controller's map
        // across calls.
        Object entry = resultCache.get(key);
        if (entry == null) {
            entry = new ObjectDeque();
            resultCache.put(key, entry);
        }
        ObjectDeque deque = (ObjectDeque) entry;
        // keep only the download start times of the last minute
        while (!deque.isEmpty() && currentTimeMillis - ((Number) deque.first()).longValue() >= 60000L) {
            deque.removeFirst();
        }
        // Five starts already inside the window reject this one without recording it. Example:
        // starts at 0, 10, 20, 30 and 40 s make a sixth at 50 s fail; at 61 s the 0 s entry is
        // evicted, four remain, and the download proceeds.
        if (deque.size >= 5) {
            // The throttle notice is posted at most once a minute across all tabs, because the
            // timestamp lives on the controller.
            if (currentTimeMillis - browserController.lastUpdateTime >= 60000L) {
                browserController.lastUpdateTime = currentTimeMillis;
                notifier.post(ProviderNames.activeConfig().downloadsThrottled());
            }
        } else {
            // Only accepted starts are recorded, so rejected attempts never push the window
            // further out.
            deque.addLast(currentTimeMillis);
            // A torrent is recognised by either torrent MIME type or by a URL path, query removed,
            // ending in .torrent; those go to the torrent handler instead.
            if (!StringCompare.isEqual(mimeType, "application/x-bittorrent") && !StringCompare.isEqual(mimeType, "application/torrent")
                    && !StringCompare.endsWith(StringUtils.substringBefore(url, '?'), ".torrent", true)) {
                HeaderMap handle = new HeaderMap(8);
                if (StringUtils.isBlank(userAgent)) {
                    // A fixed agent string is used when the WebView supplied a blank one, so the
                    // header is never empty.
                    userAgent = "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.2";
                }
                handle.put("User-Agent", userAgent);
                if (StringCompare.startsWith(substringBefore, "http", false)) {
                    handle.put("Referer", substringBefore);
                }
                // The Cookie header is added only when cookiesFor returns a non-null value.
                String cookiesFor = BrowserController.cookiesFor(url, substringBefore);
                if (cookiesFor != null) {
                    handle.put("Cookie", cookiesFor);
                }
                HeaderMap headers = Maps.build(handle);
                if (!StringUtils.isBlank(contentDisposition)) {
                    // RFC 5987 encoded file name first, then the plain one
                    Pattern pattern = Pattern.compile("filename\\*=UTF-8''([^;]+)", 66);
                    Matcher matcher = pattern.matcher(contentDisposition);
                    RegexMatch match = RegexSupport.find(matcher, 0, contentDisposition);
                    String encodedName;
                    if (match != null && (encodedName = (String) ((GroupList) match.groups()).get(1)) != null) {
                        Object decoded;
                        try {
                            // Plus signs are escaped first because URLDecoder would turn them into
                            // spaces, so my%20file+1.pdf decodes to my file+1.pdf. A decoding
                            // failure leaves the name null, and the plain filename form is not
                            // tried.
                            decoded = URLDecoder.decode(StringUtils.trimChar(encodedName, '"').replace("+", "%2B"), "UTF-8");
                        } catch (Throwable th) {
                            decoded = new Failure(th);
                        }
                        if (!(decoded instanceof Failure)) {
                            // Path separators and other reserved characters become underscores, so
                            // a/b:c.txt is stored as a_b_c.txt.
                            Pattern unsafeChars = Pattern.compile("[\\\\/:*?\"<>|]");
                            result = unsafeChars.matcher((String) decoded).replaceAll("_");
                        }
                        fileName = (String) result;
                        result = fileName;
                    } else {
                        // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE, as for the encoded
                        // pattern, so FILENAME= matches too.
                        Pattern plainPattern = Pattern.compile("filename=\"?([^\";]+)\"?", 66);
                        Matcher plainMatcher = plainPattern.matcher(contentDisposition);
                        RegexMatch plainMatch = RegexSupport.find(plainMatcher, 0, contentDisposition);
                        if (plainMatch != null) {
                            String rawName = (String) ((GroupList) plainMatch.groups()).get(1);
                            if (rawName != null) {
                                String trimmed = StringUtils.trim(rawName).toString();
                                Pattern unsafeChars = Pattern.compile("[\\\\/:*?\"<>|]");
                                String sanitized = unsafeChars.matcher(trimmed).replaceAll("_");
                                // A name that is blank after trimming and sanitising is dropped,
                                // and null is passed on as the file name.
                                if (!StringUtils.isBlank(sanitized)) {
                                    fileName = sanitized;
                                    result = fileName;
                                }
                            }
                        }
                    }
                }
                // fileName is still null here when Content-Disposition was blank or gave no usable
                // name; a null result is reported as a failed download.
                DownloadItem enqueue = DownloadManager.enqueue(browserController.dataStore, url, headers, fileName, false, 24);
                if (enqueue == null) {
                    // The failure message shows the URL passed through truncate with limit 160.
                    notifier.post(String.format(ProviderNames.activeConfig().downloadFailed(), Arrays.copyOf(new Object[]{StringUtils.truncate(160, url)}, 1)));
                } else {
                    notifier.post(String.format(ProviderNames.activeConfig().downloadingFile(), Arrays.copyOf(new Object[]{enqueue.fileName}, 1)));
                }
            } else {
                // Torrent links skip the header and file-name work and receive the user agent and
                // the page URL with its fragment removed.
                browserController.handleTorrentDownload(webView, url, userAgent, substringBefore, false);
            }
        }
    }
}
