// Stand-in for Compose ui.unit's TextUnit.getValue (renamed, short name pm3).
package unnamed;

public final class pm3 {
    private pm3() {
    }

    public static float c(long unit) {
        return TextUnitType.value(unit);
    }
}
