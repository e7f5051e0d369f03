// Stand-in for the renamed Compose pointer-icon semantics value (SwitchFunction kind 3): the icon, a timeout, the button and a flag.
package unnamed;

public final class MouseEvent {
    public final PointerIconType type;
    public final long timeout;
    public final MouseButton button;
    public final boolean enabled;

    public MouseEvent(PointerIconType type, long timeout, MouseButton button, boolean enabled) {
        this.type = type;
        this.timeout = timeout;
        this.button = button;
        this.enabled = enabled;
    }
}
