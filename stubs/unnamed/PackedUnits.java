// Stand-in for Compose ui.unit's TextUnit companion (renamed holder): the unit types, the unspecified TextUnit and TextUnit equality.
package unnamed;

public final class PackedUnits {
    /** Unspecified, Sp, Em. */
    public static final UnitType[] types = {new UnitType(0L), new UnitType(TextUnitType.SP), new UnitType(TextUnitType.EM)};
    public static final long UNSPECIFIED = TextUnitType.UNSPECIFIED;

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
