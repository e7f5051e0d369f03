/*
 * Runs one browser action, chosen by a byte code, when invoked as a Kotlin Function0. Code 0 posts
 * a link scan to the controller's main handler and waits up to six seconds for its JSON result. It
 * then turns that result into a text report that groups torrent, video and other links. Code 1
 * builds an empty full-size FrameLayout, and code 2 clears the browser listener's state and
 * publishes it. The other codes reload, stop, go back or go forward on the current WebView, or
 * open the page externally, and every code except 0 and 1 returns UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

// Runs the browser action selected by its action code.
public final class BrowserTask implements Function0 {
    /**
     * Picks the branch in invoke; codes 0 to 15 have their own case, and any other value goes to
     * the default branch, which calls performAction$default(controller, null, 3).
     */
    public final byte action;
    public final BrowserController controller;

    public BrowserTask(BrowserController browserController, byte b) {
        this.action = b;
        this.controller = browserController;
    }

    /**
     * The result type depends on the action: a String or null for code 0, a FrameLayout for code
     * 1, and UnitValue.INSTANCE for the rest.
     */
    @Override
    public final Object invoke() {
        byte b = this.action;
        WebView webView = null;
        switch (b) {
            case 0:
                BrowserController browserController = this.controller;
                String message = null;
                // The latch and a one-slot array go to a DispatchTask that runs on the main
                // handler; strArr[0] is read only after await returns true.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                String[] strArr = new String[1];
                browserController.mainHandler.post(new DispatchTask(browserController, countDownLatch, strArr, (byte) 2));
                boolean completed;
                try {
                    // await blocks the calling thread for at most six seconds and returns false on
                    // timeout, which leads to "scan timed out". An interrupt is rethrown unchanged
                    // through sneakyThrow.
                    completed = countDownLatch.await(6L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                if (!completed) {
                    message = "scan timed out";
                } else {
                    String json = strArr[0];
                    // If the slot is still null after the latch opened, message stays null and
                    // invoke returns null instead of a report.
                    if (json != null) {
                        // The limit counts characters: 2097152 is 2 * 1024 * 1024, and longer
                        // results are rejected without parsing.
                        if (json.length() > 2097152) {
                            message = "the page has too many links to scan";
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            // arrayList collects magnet and .torrent entries, arrayList2 collects
                            // video entries, and arrayList3 collects all other links.
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            ArrayList arrayList3 = new ArrayList();
                            try {
                                // nextValue reads only the first JSON value, which is printed back
                                // to text and parsed again as an array. If that value is an object
                                // or a string, the JSONArray constructor throws, and the catch
                                // below leaves all three lists empty.
                                JSONArray jSONArray = new JSONArray(new JSONTokener(json).nextValue().toString());
                                int length = jSONArray.length();
                                // Only the first 140 entries are looked at; for example, a
                                // 300-entry array yields count 140.
                                int count = length > 140 ? 140 : length;
                                for (int i4 = 0; i4 < count; i4++) {
                                    // Entries that are not JSON objects make optJSONObject return
                                    // null and are skipped; missing "u" or "t" keys read as empty
                                    // strings.
                                    JSONObject optJSONObject = jSONArray.optJSONObject(i4);
                                    if (optJSONObject != null) {
                                        String optString = optJSONObject.optString("u");
                                        String title = optJSONObject.optString("t");
                                        // The title is trimmed and then cut to at most 80
                                        // characters, so a 100-character title keeps its first 80.
                                        String truncate = StringsKt.take(StringsKt.trim(title).toString(), 80);
                                        // The magnet prefix check is case-sensitive (ignoreCase
                                        // false). The .torrent check below ignores case and looks
                                        // only at the text before the first '?', so
                                        // "a/b.TORRENT?dl=1" is tested as "a/b.TORRENT".
                                        if (StringsKt.startsWith(optString, "magnet:", false)) {
                                            arrayList.add("- [magnet] " + truncate + "\n  " + optString);
                                        } else if (StringsKt.endsWith(SubstringHelpers.substringBefore(optString, '?'), ".torrent", true)) {
                                            arrayList.add("- [torrent file] " + truncate + "\n  " + optString);
                                        } else if (BrowserController.VIDEO_FILE_PATTERN.containsMatchIn(SubstringHelpers.substringBefore(optString, '?'))) {
                                            arrayList2.add("- [video] " + truncate + "\n  " + optString);
                                        } else {
                                            // Other links use a single-line "title — url" form,
                                            // while torrent and video entries put the URL on an
                                            // indented second line.
                                            arrayList3.add("- " + truncate + " — " + optString);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // malformed scan results are ignored; whatever was collected is still reported
                            }
                            if (!arrayList.isEmpty()) {
                                stringBuilder.append("TORRENT LINKS:\n");
                                // Each section is the header, then its entries joined by newlines,
                                // then a trailing newline so the next header starts on a fresh
                                // line.
                                stringBuilder.append(CollectionOps.joinToString(arrayList, "\n", null, null, null, 62));
                                stringBuilder.append('\n');
                            }
                            if (!arrayList2.isEmpty()) {
                                stringBuilder.append("VIDEO LINKS:\n");
                                stringBuilder.append(CollectionOps.joinToString(arrayList2, "\n", null, null, null, 62));
                                stringBuilder.append('\n');
                            }
                            if (!arrayList3.isEmpty()) {
                                // Only the first 25 page links are listed, while torrent and video
                                // entries are capped only by the 140-entry scan limit.
                                stringBuilder.append("PAGE LINKS (first 25):\n");
                                stringBuilder.append(CollectionOps.joinToString(CollectionOps.take(arrayList3, 25), "\n", null, null, null, 62));
                            }
                            StringBuilder stringBuilder2 = stringBuilder;
                            String toString = stringBuilder2.toString();
                            // The fixed message is returned only when the built text fails the
                            // StringsKt.isBlank check.
                            if (!StringsKt.isBlank(toString)) {
                                // The text is blank only when all three lists are empty, for
                                // example when parsing failed on the first value or every entry
                                // was skipped.
                                message = toString;
                            } else {
                                message = "no interesting links found on the page";
                            }
                        }
                    }
                }
                return message;
            case 1:
                // Code 1 returns a new FrameLayout whose width and height are both -1, which is
                // MATCH_PARENT in ViewGroup.LayoutParams.
                View frameLayout = new FrameLayout(this.controller.context);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return frameLayout;
            case 2:
                BrowserListener browserListener = this.controller.browserListener;
                // The reset and the publish run inside the listener's lock, so other code
                // synchronized on that lock never sees one without the other.
                synchronized (browserListener.lock) {
                    browserListener.state.setValue(null, kotlin.collections.CollectionsKt.emptyList());
                    browserListener.publish();
                }
                return UnitValue.INSTANCE;
            case 3:
                // goBack runs only when hideCustomView returns false; codes 11 and 14 call goBack
                // without this check.
                if (!this.controller.hideCustomView()) {
                    this.controller.goBack();
                }
                return UnitValue.INSTANCE;
            case 4:
                // When there is no current WebView, the reload is skipped and the action does
                // nothing; codes 7 and 10 behave the same way.
                WebView currentWebView = this.controller.currentWebView();
                if (currentWebView != null) {
                    currentWebView.reload();
                }
                return UnitValue.INSTANCE;
            case 5:
                // Codes 8 and 13 make the same openExternally call.
                this.controller.openExternally();
                return UnitValue.INSTANCE;
            case 6:
                // Stops loading on the current WebView if there is one; code 9 does the same.
                WebView currentWebView2 = this.controller.currentWebView();
                if (currentWebView2 != null) {
                    currentWebView2.stopLoading();
                }
                return UnitValue.INSTANCE;
            case 7:
                WebView currentWebView3 = this.controller.currentWebView();
                if (currentWebView3 != null) {
                    currentWebView3.reload();
                }
                return UnitValue.INSTANCE;
            case 8:
                this.controller.openExternally();
                return UnitValue.INSTANCE;
            case 9:
                WebView currentWebView4 = this.controller.currentWebView();
                if (currentWebView4 != null) {
                    currentWebView4.stopLoading();
                }
                return UnitValue.INSTANCE;
            case 10:
                WebView currentWebView5 = this.controller.currentWebView();
                if (currentWebView5 != null) {
                    currentWebView5.reload();
                }
                return UnitValue.INSTANCE;
            case 11:
                this.controller.goBack();
                return UnitValue.INSTANCE;
            case 12:
                WebView currentWebView6 = this.controller.currentWebView();
                if (currentWebView6 != null) {
                    webView = currentWebView6;
                    // goForward is called only when canGoForward is true; otherwise the reference
                    // is cleared and nothing happens. Code 15 repeats this logic.
                    if (!currentWebView6.canGoForward()) {
                        webView = null;
                    }
                    if (webView != null) {
                        webView.goForward();
                    }
                }
                return UnitValue.INSTANCE;
            case 13:
                this.controller.openExternally();
                return UnitValue.INSTANCE;
            case 14:
                this.controller.goBack();
                return UnitValue.INSTANCE;
            case 15:
                WebView currentWebView7 = this.controller.currentWebView();
                if (currentWebView7 != null) {
                    WebView webView2 = currentWebView7;
                    if (!currentWebView7.canGoForward()) {
                        webView2 = null;
                    }
                    if (webView2 != null) {
                        webView2.goForward();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                BrowserController.performAction$default(this.controller, null, 3);
                return UnitValue.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original checked exception propagates unchanged. The
        // declared RuntimeException return type lets callers write "throw sneakyThrow(e)", so the
        // compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
