/*
 * A static initializer builds the ordinal-to-case table used to switch over FieldState, where
 * ordinals 0, 1 and 2 map to cases 1, 2 and 3.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$FieldStyle;

    static {
        int[] fieldStyleMap = new int[FieldStyle.values().length];
        try {
            fieldStyleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldStyleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The table is sized from FieldState.values(), so every ordinal has a slot, and an entry
        // left at 0 matches no case.
        int[] stateMap = new int[FieldState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FieldStyle = stateMap;
    }
}
