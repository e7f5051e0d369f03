// Stand-in for Compose ui.input.pointer's PointerIcon kinds (renamed).
package unnamed;

public enum PointerIconType {
    Cursor
}
