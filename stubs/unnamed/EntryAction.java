// Stand-in: the per-row icon action of the bookmarks/history panel (ComposeLambda kind 1) over the controller, the row's index, its address and the tab state; its body is in no file of the app (nothing in the build keeps bookmarks) and a tap refuses.
package unnamed;

public final class EntryAction implements Thunk {
    public final BrowserController controller;
    public final int index;
    public final String target;
    public final State showSecond;

    public EntryAction(BrowserController controller, int index, String target, State showSecond) {
        this.controller = controller;
        this.index = index;
        this.target = target;
        this.showSecond = showSecond;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("EntryAction is in no file of the app");
    }
}
