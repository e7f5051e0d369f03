// Stand-in for Compose runtime's DisposableEffectResult (renamed, merged by kind): 0 unregisters a remembered launcher, 2 takes a popup off the window.
package unnamed;

public final class DisposeHandle {
    private final Object target;
    private final byte kind;

    public DisposeHandle(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void dispose() {
        if (kind == 0) {
            RegisteredLauncher launcher = ((LauncherHolder) target).launcher;
            if (launcher != null) {
                launcher.unregister();
            }
        } else {
            PopupLayout popup = (PopupLayout) target;
            popup.windowManager.removeViewImmediate(popup);
        }
    }
}
