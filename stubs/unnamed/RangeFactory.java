// Stand-in for Compose ui.text's TextRange(start, end) (renamed holder): the packed range.
package unnamed;

public final class RangeFactory {
    public static long create(int start, int end) {
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }
}
