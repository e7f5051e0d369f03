package unnamed;

/** Tab jobs posted to the main thread, by kind: 2 a new page started, so the tab's video and link lists start empty. */
public final class TabIdRunnable implements Runnable {
    public final BrowserController controller;
    public final int tabId;
    public final byte kind;

    public TabIdRunnable(BrowserController controller, int tabId, byte kind) {
        this.controller = controller;
        this.tabId = tabId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                BrowserController controller = this.controller;
                controller.mediaByTab.remove(Integer.valueOf(this.tabId));
                controller.historyByTab.remove(Integer.valueOf(this.tabId));
                if (this.tabId == ((Number) controller.selectedTabState.getValue()).intValue()) {
                    controller.refreshMedia();
                    controller.refreshHistory();
                }
                return;
            }
            default:
                throw new IllegalStateException("TabIdRunnable kind " + this.kind);
        }
    }
}
