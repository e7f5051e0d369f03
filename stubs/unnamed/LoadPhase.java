// Stand-in for a renamed library enum of three phases that LoadPhaseSwitchMap maps (ordinals 0-2); the code names no constant, so these names only count them.
package unnamed;

public enum LoadPhase {
    FIRST,
    SECOND,
    THIRD
}
