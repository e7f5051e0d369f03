package unnamed;

import android.webkit.WebView;

/** Runs a script in a tab's page on the main thread; kind 2: when the WebView refuses it, the fallback payload is delivered at once. */
public final class ScriptEvaluator implements Runnable {
    public final BrowserController controller;
    public final WebView view;
    public final String script;
    public final String fallbackPayload;
    public final byte kind;

    public ScriptEvaluator(BrowserController controller, WebView view, String script, String fallbackPayload, byte kind) {
        this.controller = controller;
        this.view = view;
        this.script = script;
        this.fallbackPayload = fallbackPayload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.view.evaluateJavascript(this.script, null);
        } catch (Throwable th) {
            this.controller.onTorrentResult(this.fallbackPayload);
        }
    }
}
