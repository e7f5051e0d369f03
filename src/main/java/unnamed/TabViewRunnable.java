package unnamed;

import android.webkit.WebView;

/**
 * Jobs on a tab's page after it finished loading, done only while the tab still shows the same
 * WebView, by kind: 0 runs the video probe (the page's video and audio sources, at most 20, go
 * back through garsatro.media); 1 republishes the tab's video and link lists once the probes and
 * the link scrape have answered.
 */
public final class TabViewRunnable implements Runnable {
    public static final String PROBE_SCRIPT = "(function(){try{var out=[];var seen={};"
            + "var els=document.querySelectorAll('video,audio,source');"
            + "for(var i=0;i<els.length&&out.length<20;i++){var e=els[i];var u=e.currentSrc||e.src||'';"
            + "if(u&&!seen[u]){seen[u]=1;out.push(u);}}"
            + "if(out.length>0){window.garsatro.media(JSON.stringify({r:out}));}}catch(e){}})()";

    public final BrowserController controller;
    public final WebView view;
    public final int tabId;
    public final byte kind;

    public TabViewRunnable(BrowserController controller, WebView view, int tabId, byte kind) {
        this.controller = controller;
        this.view = view;
        this.tabId = tabId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BrowserController controller = this.controller;
        TabEntry tab = null;
        for (Object candidate : controller.tabs) {
            if (((TabEntry) candidate).id == this.tabId) {
                tab = (TabEntry) candidate;
                break;
            }
        }
        if (tab == null || tab.webView != this.view) {
            return;
        }
        switch (this.kind) {
            case 0:
                try {
                    this.view.evaluateJavascript(PROBE_SCRIPT, null);
                } catch (Throwable ignored) {
                    // A view being torn down may refuse scripts; the probe is skipped.
                }
                return;
            case 1:
                if (this.tabId == ((Number) controller.selectedTabState.getValue()).intValue()) {
                    controller.refreshMedia();
                    controller.refreshHistory();
                }
                return;
            default:
                throw new IllegalStateException("TabViewRunnable kind " + this.kind);
        }
    }
}
