// Stand-in for a renamed library enum of three phases that EnumSwitchMap2 maps (ordinals 0-2); the code names no constant, so these names only count them.
package unnamed;

public enum LoadPhase {
    FIRST,
    SECOND,
    THIRD
}
