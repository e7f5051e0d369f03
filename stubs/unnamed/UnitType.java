// Stand-in for Compose ui.unit's TextUnitType value class (renamed): the type bits of a TextUnit (0 Unspecified, 1 Sp, 2 Em, shifted by 32).
package unnamed;

public final class UnitType {
    public final long type;

    public UnitType(long type) {
        this.type = type;
    }

    /** TextUnitType.equals-impl0. */
    public static boolean same(long first, long second) {
        return first == second;
    }

    /** TextUnitType.toString-impl. */
    public static String describe(long type) {
        return type == TextUnitType.SP ? "Sp" : type == TextUnitType.EM ? "Em" : type == 0L ? "Unspecified" : "Invalid";
    }
}
