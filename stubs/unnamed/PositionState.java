// Stand-in for Compose foundation's LazyListScrollPosition (renamed): the first visible item and its scroll offset (as int states), and a pending item key.
package unnamed;

public class PositionState {
    public final ParcelableIntState index = new ParcelableIntState(0);
    public final ParcelableIntState offset = new ParcelableIntState(0);
    public Object pending;

    public void update(int index, int offset) {
        this.index.setIntValue(index);
        this.offset.setIntValue(offset);
    }
}
