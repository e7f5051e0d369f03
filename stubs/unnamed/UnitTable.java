// Stand-in for Compose ui.unit's TextUnit companion (renamed holder): the TextUnitTypes table and TextUnit.type.
package unnamed;

public final class UnitTable {
    public static final UnitType[] types = {new UnitType(0L), new UnitType(TextUnitType.SP), new UnitType(TextUnitType.EM)};

    private UnitTable() {
    }

    /** TextUnit.type: the 0xFF00000000 bits. */
    public static long typeOf(long unit) {
        return unit & TextUnitType.TYPE_MASK;
    }
}
