package unnamed;

import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The agent's TabOpener: opens the URL in a new browser tab marked as the agent's (newTab's popup
 * flag, which keeps it off non-public addresses) and switches the main screen to the Browser tab.
 * The tab is made on the main thread, waited for at most 6 s; false when the browser had no room.
 */
public final class BrowserTabOpener implements TabOpener {
    public final BrowserController browser;
    public final TorrentRepository repository;

    public BrowserTabOpener(BrowserController browser, TorrentRepository repository) {
        this.browser = browser;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object url) {
        FutureTask<Boolean> open = new FutureTask<>(() -> {
            // A full browser says so and keeps its tabs.
            int before = this.browser.tabs.size();
            this.browser.newTab((String) url, true);
            boolean opened = this.browser.tabs.size() > before;
            if (opened) {
                this.repository.selectedFile.updateState(null, "BROWSER");
            }
            return opened;
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            open.run();
        } else {
            this.browser.mainHandler.post(open);
        }
        try {
            return open.get(6L, TimeUnit.SECONDS);
        } catch (Exception e) {
            if (open.cancel(false)) {
                return Boolean.FALSE;
            }
            try {
                return open.get();
            } catch (Exception ignored) {
                return Boolean.FALSE;
            }
        }
    }
}
