// Stand-in for Compose foundation's BringIntoViewSpec (renamed): how far to scroll so an item of size at offset shows in the container.
package unnamed;

public class ScrollSpec {
    /** The default spec: nothing when it already fits, else align the nearer edge (the leading one when it is larger than the container). */
    public float scrollDistance(float offset, float size, float containerSize) {
        float trailing = offset + size;
        if (offset >= 0 && trailing <= containerSize) {
            return 0f;
        }
        if (offset < 0 && trailing > containerSize) {
            return 0f;
        }
        return Math.abs(offset) < Math.abs(trailing - containerSize) || size > containerSize ? offset : trailing - containerSize;
    }
}
