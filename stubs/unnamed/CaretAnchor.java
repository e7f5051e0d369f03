// Stand-in for a renamed Compose text internal: a position in a text buffer, absolute.
package unnamed;

public class CaretAnchor {
    public final int offset;

    public CaretAnchor(int offset) {
        this.offset = offset;
    }
}
