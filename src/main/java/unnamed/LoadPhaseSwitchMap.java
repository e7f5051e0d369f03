/*
 * Table mapping LoadPhase ordinals 0, 1 and 2 to switch case numbers 1, 2 and 3; any other ordinal
 * keeps 0.
 */
package unnamed;

public abstract class LoadPhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$LoadPhase;

    static {
        int[] mappings = new int[LoadPhase.values().length];
        try {
            mappings[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mappings[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mappings[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LoadPhase = mappings;
    }
}
