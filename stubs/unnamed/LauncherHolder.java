// Stand-in for androidx.activity.compose's ActivityResultLauncherHolder (renamed): the launcher a remembered launcher hands calls to.
package unnamed;

public class LauncherHolder {
    public RegisteredLauncher launcher;

    public void launch(Object input) {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input);
    }
}
