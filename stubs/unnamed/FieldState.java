// Stand-in for Material3 TextField's InputPhase (renamed): whether the field is focused, and if not, whether it holds text.
package unnamed;

public enum FieldState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
