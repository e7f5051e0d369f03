/*
 * Runnable that parses a JSON array of link objects and rebuilds the link list stored for one tab
 * in the controller's historyByTab map. It first looks up the tab by requestId and does nothing
 * unless that tab still holds the same WebView. Each element gives a URL under "u" and text under
 * "t"; URLs starting with "http" or "magnet:" are classified, deduplicated by URL and appended in
 * array order. If the tab is the selected one, the controller then refreshes its history.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonLinkParser implements Runnable {
    public final String json;
    public final BrowserController owner;
    public final int requestId;
    public final WebView webView;

    public JsonLinkParser(BrowserController browserController, WebView webView, int i, String str) {
        this.owner = browserController;
        this.webView = webView;
        this.requestId = i;
        this.json = str;
    }

    @Override
    public final void run() {
        BrowserController browserController = this.owner;
        ArrayList tabs = browserController.tabs;
        int size = tabs.size();
        int i = this.requestId;
        TabEntry tabEntryOrNull = null;
        // Linear search by tab id; the first matching entry is used.
        for (int index = 0; index < size; index++) {
            TabEntry next = (TabEntry) tabs.get(index);
            if (next.tabId == i) {
                tabEntryOrNull = next;
                break;
            }
        }
        // only apply the result if the tab still shows the WebView that produced it
        if ((tabEntryOrNull != null ? tabEntryOrNull.webView : null) == this.webView) {
            String str = this.json;
            // Null, blank, the literal "null" and strings longer than 2097152 characters are
            // ignored and leave the stored list untouched.
            if (str != null && !StringUtils2.isBlank(str) && !str.equals("null") && str.length() <= 2097152) {
                JSONArray jSONArray2;
                try {
                    // nextValue reads the first JSON value and its text is parsed again as an
                    // array, so objects, plain strings or malformed input throw and lead to the
                    // return below.
                    jSONArray2 = new JSONArray(new JSONTokener(str).nextValue().toString());
                } catch (Throwable th) {
                    jSONArray2 = null;
                }
                if (jSONArray2 == null) {
                    return;
                }
                // The tab's list is created on first use and cleared before filling, so each run
                // replaces the previous links instead of adding to them.
                LinkedHashMap linkedHashMap = browserController.historyByTab;
                Object obj2 = linkedHashMap.get(Integer.valueOf(i));
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    linkedHashMap.put(Integer.valueOf(i), obj2);
                }
                List list = (List) obj2;
                list.clear();
                int length = jSONArray2.length();
                // Only the first 140 elements are read; elements that are not objects are skipped
                // but still count toward that cap.
                if (length > 140) {
                    length = 140;
                }
                int i2 = 0;
                while (i2 < length) {
                    JSONObject jSONObjectOptJSONObject = jSONArray2.optJSONObject(i2);
                    i2++;
                    if (jSONObjectOptJSONObject != null) {
                        String strOptString = jSONObjectOptJSONObject.optString("u");
                        // This admission test is case-sensitive, while the magnet test below
                        // ignores case.
                        if (StringUtils.startsWith(strOptString, "http", false) || StringUtils.startsWith(strOptString, "magnet:", false)) {
                            LinkKind linkKind = LinkKind.PAGE;
                            // Order of checks: magnet, then a ".torrent" ending, then the video
                            // pattern, each ignoring the query after '?', so "a.torrent?x=1"
                            // becomes a torrent file; anything else stays a page.
                            if (StringUtils.startsWith(strOptString, "magnet:", true)) {
                                linkKind = LinkKind.TORRENT_MAGNET;
                            } else if (StringUtils.endsWith(StringUtils2.substringBefore(strOptString, '?'), ".torrent", true)) {
                                linkKind = LinkKind.TORRENT_FILE;
                            } else if (BrowserController.VIDEO_FILE_PATTERN.containsMatchIn(StringUtils2.substringBefore(strOptString, '?'))) {
                                linkKind = LinkKind.VIDEO;
                            }
                            String strOptString2 = jSONObjectOptJSONObject.optString("t");
                            // Text is trimmed and cut to at most 100 characters.
                            String string = StringUtils2.take(100, StringUtils2.trim(strOptString2).toString());
                            // Page links need non-empty text; magnet, torrent and video links are
                            // kept without a title.
                            if (linkKind != LinkKind.PAGE || string.length() != 0) {
                                boolean z = false;
                                // Exact URL match against everything already added; the first
                                // occurrence keeps its title and kind.
                                if (!list.isEmpty()) {
                                    Iterator it2 = list.iterator();
                                    while (true) {
                                        if (it2.hasNext()) {
                                            if (((LinkEntry) it2.next()).url.equals(strOptString)) {
                                                z = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                if (!z) {
                                    list.add(new LinkEntry(string, strOptString, linkKind));
                                }
                            }
                        }
                    }
                }
                // The stored list is updated for any tab, but the controller is refreshed only
                // when this tab is selected.
                if (i == ((Number) browserController.selectedTabState.getValue()).intValue()) {
                    browserController.refreshHistory();
                }
            }
        }
    }
}
