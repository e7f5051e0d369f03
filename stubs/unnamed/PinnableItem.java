// Stand-in for Compose foundation's LazyLayoutPinnableItem (renamed): an item that stays composed while pinned; also its PinnedHandle.
package unnamed;

public final class PinnableItem {
    public final Object key;
    private final PinnedList pinnedList;
    public int index;
    public int pinCount;
    /** The parent PinnableItem (LocalPinnableContainer), as state. */
    public final StateHolder parentState = new StateHolder(null);
    /** The parent's handle while this item is pinned. */
    public PinnableItem parentHandle;

    public PinnableItem(Object key, PinnedList pinnedList) {
        this.key = key;
        this.pinnedList = pinnedList;
    }

    /** The first pin enters the pinned list and pins the parent. */
    public PinnableItem pin() {
        if (pinCount == 0) {
            pinnedList.pin(this);
            PinnableItem parent = (PinnableItem) parentState.getValue();
            parentHandle = parent != null ? parent.pin() : null;
        }
        pinCount++;
        return this;
    }

    /** The last release leaves the pinned list and releases the parent. */
    public void release() {
        if (pinCount <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pinCount--;
        if (pinCount == 0) {
            pinnedList.release(this);
            if (parentHandle != null) {
                parentHandle.release();
            }
            parentHandle = null;
        }
    }

    /** The item left the composition: every pin is released. */
    public void onDisposed() {
        for (int i = pinCount; i > 0; i--) {
            release();
        }
    }
}
