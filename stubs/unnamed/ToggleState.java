// Stand-in for Compose ui.state's ToggleableState (renamed): on, off, or neither.
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate
}
