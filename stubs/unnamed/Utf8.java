// Stand-in for Compose runtime's updateChangedFlags under the renamed holder ListWalker calls it by.
package unnamed;

public final class Utf8 {
    public static int flags(int flags) {
        return IntHelper.updateChangedFlags(flags);
    }
}
