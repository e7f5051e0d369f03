// Stand-in for Compose ui's LocalAccessibilityManager (renamed holder): the platform AccessibilityManager, or null where none is provided.
package unnamed;

public final class AccessibilityLocals {
    public static final LocalKey local = new LocalKey(() -> null);

    private AccessibilityLocals() {
    }
}
