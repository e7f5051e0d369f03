// Stand-in for Compose runtime's updateChangedFlags under the renamed holder SlotRenderer calls it by.
package unnamed;

public final class FlagUtils {
    public static int updateChanged(int flags) {
        return IntHelper.updateChangedFlags(flags);
    }
}
